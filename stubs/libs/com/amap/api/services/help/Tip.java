// Stand-in for AMap search tips (com.amap.api.services), a map service that is not served: a plain stand-in answering from Android's Geocoder.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** One place suggestion: name, address, district (province+city+district), point and adcode. */
public class Tip {
    private String name = "";
    private String address = "";
    private String district = "";
    private String adcode = "";
    private String poiID = "";
    private LatLonPoint point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setID(String poiID) {
        this.poiID = poiID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    @Override
    public String toString() {
        return name;
    }
}
