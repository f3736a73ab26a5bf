package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 店铺数据
 */
public class StoreDataBean {
    public String sum1; //总订单
    public String sum2; //总数量
    public String sum3; //总收益
    public String sum4; //总售后
    /**
     * Each row in list repeats sum1 to sum4 for one date.
     */
    public List<StoreSubDataBean> list;
}
