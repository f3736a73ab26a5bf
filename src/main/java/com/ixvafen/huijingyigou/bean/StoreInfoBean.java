/*
 * A full store record that is Serializable, so it can be passed whole. Every field, counters and
 * amounts included, is a String, so callers parse before arithmetic and an unset value stays null.
 * It holds owner, status, contact, location and hours, card images and zhizhao, balances, and
 * daily and running counters.
 */
package com.ixvafen.huijingyigou.bean;

import java.io.Serializable;

/**
 * 店铺
 */
public class StoreInfoBean implements Serializable {
    public String storeId;
    public String memberId;
    public String create_type;
    public String create_time;
    public String apply_time;
    public String is_ok;
    public String status;
    public String store_name;
    public String store_img;
    public String trueName;
    public String tel;
    public String area;
    public String location;
    public String lng;
    public String lat;
    public String work_time;
    public String card_image1;
    public String card_image2;
    public String zhizhao;
    public String wallet;   //余额
    public String total;     //售后金额
    public String day_order; //日订单数

    public String member_count;  //累计推荐
    public String day_order2;  //售后日订单数
    public String member_count2;  //售后累计推荐
    public String day_order3; //累计推荐

    public String look_count; //点击量
    public String sell_total; //销量
    public String income; //金额 or 收益
    public String order_count; //订单量
    public String pay_count; //购买量
}
