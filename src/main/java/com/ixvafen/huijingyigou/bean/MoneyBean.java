package com.ixvafen.huijingyigou.bean;

/**
 * 钱包明细
 *
 */
public class MoneyBean {

    /**
     * amount : string
     * cash_type : string
     * content : string
     * create_time : string
     * cashId : string
     */

    public String cashId;
    public String cash_type;
    /**
     * amount is a String; parse it before summing or comparing.
     */
    public String amount;
    public String content;
    public String create_time;
}
