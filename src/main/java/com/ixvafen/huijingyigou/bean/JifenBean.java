package com.ixvafen.huijingyigou.bean;

/**
 * 牛币明细
 *
 */
public class JifenBean {

    /**
     * cashId : string
     * change_type : string
     * point : string
     * content : string
     * create_time : string
     */

    public String cashId;
    public String change_type;
    /**
     * point is a String; parse it before summing or comparing.
     */
    public String point;
    public String content;
    public String create_time;
}
