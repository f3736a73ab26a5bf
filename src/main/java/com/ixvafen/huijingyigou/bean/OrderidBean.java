package com.ixvafen.huijingyigou.bean;

/**
 * 订单id
 *
 */
public class OrderidBean {

    /**
     * orderId : null
     */

    public String orderId;
}
