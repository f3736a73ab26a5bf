/*
 * A store summary that can go through Java serialization; lng, lat and distance are strings and
 * need parsing before use as numbers.
 */
package com.ixvafen.huijingyigou.bean;

import java.io.Serializable;

/**
 * 店铺
 */
public class StoreBean implements Serializable {
    public String storeId;
    public String store_name;

    public String store_img;
    public String location;
    public String work_time;
    public String tel;
    public String lng;
    public String lat;
    public String distance;
}
