/*
 * Six string fields with no methods, each null until assigned.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 微信支付参数
 */
public class WeixinPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
