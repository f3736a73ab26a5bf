/*
 * Payment reply holding a method code, WeChat pay parameters as a WeixinPayBean and an Alipay
 * string.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 支付
 *
 */
public class PayBean {

    /**
     * weixin : {"appid":"string","noncestr":"string","package":"string","partnerid":"string","prepayid":"string","timestamp":0,"sign":"string"}
     * alipay : string
     */
    public String pay_method;//支付类型：（1=牛币支付，2=微信支付，3=支付宝支付）
    public WeixinPayBean weixin;
    public String alipay;
}
