// Stand-in for AMap search tips (com.amap.api.services), a map service that is not served: a plain stand-in answering from Android's Geocoder.
package com.amap.api.services.help;

/** Keyword (and optional city) to suggest places for. */
public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    /**
     * Never read here; AMap limits tips to the city when set.
     */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }
}
