package com.ixvafen.huijingyigou.bean;

/**
 * 积分顶部
 */
public class JifenTopBean {

    /**
     * nickName : string
     * point : string
     * point_num : string
     * image_head : string
     */

    public String nickName;
    public String point;
    /**
     * point and point_num are separate String fields; parse them before arithmetic.
     */
    public String point_num;
    public String image_head;
}
