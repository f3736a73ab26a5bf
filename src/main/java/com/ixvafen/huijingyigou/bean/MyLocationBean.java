/*
 * A location fix: latitude and longitude as doubles plus code, province, city and address strings.
 * All six are set by the only constructor, so there is no no-arg way to build one.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 当前定位
 */
@SuppressWarnings("ALL")
public class MyLocationBean {
    public double lat;
    public double lng;
    public String code;
    public String province;
    public String city;
    public String address;

    public MyLocationBean(double lat, double lng, String code, String province, String city, String address) {
        super();
        this.lat = lat;
        this.lng = lng;
        this.code = code;
        this.province = province;
        this.city = city;
        this.address = address;

    }
}
