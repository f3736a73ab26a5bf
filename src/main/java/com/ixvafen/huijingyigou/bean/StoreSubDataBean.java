package com.ixvafen.huijingyigou.bean;

/**
 * 店铺数据
 */
public class StoreSubDataBean {
    public String sum1; //总订单
    public String sum2; //总数量
    public String sum3; //总收益
    public String sum4; //总售后
    /**
     * sum1 to sum4 match the fields of StoreDataBean; date is a plain String.
     */
    public String date;
}
