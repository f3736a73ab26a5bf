package com.ixvafen.huijingyigou.bean;

/**
 * 优惠券
 */
public class CouponBean {

    /**
     * recordId : null
     * name : null
     * amount : null
     * type : null
     * zhekou : null
     * min_price : null
     * user_type : null
     * stop_time : null
     */

    public String recordId;
    public String name;
    /**
     * amount, zhekou and min_price are Strings; parse them before comparing.
     */
    public String amount;
    public String type;
    public String zhekou;
    public String min_price;

    /**
     * status is not among the listed keys and is boxed, so it may be null.
     */
    public Integer status;  // 记录是在哪里扫码领取的优惠券（领取中心领取=0，其他 都以 购物页面扫码领取的优惠券的 status=1）
    public String user_type;
    public  String stop_time;
}
