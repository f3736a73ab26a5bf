package com.ixvafen.huijingyigou.bean;

/**
 * 会员类型
 *
 */
public class VipBean {

    /**
     * id : string
     * price : string
     * price2 : string
     * intro : string
     * content : string
     */

    public String id;
    public String price;
    public String price2;
    public String intro;
    public String content;
    /**
     * isChecked is not among the listed keys; it starts false.
     */
    public boolean  isChecked;
}
