/*
 * Referred user row: avatar, nickname, order count, total and memberId, all strings; memberId is
 * missing from the sample.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 推荐用户
 */
public class VipPersonBean {

    /**
     * image_head : ...
     * nickName : ...
     * order_count : ...
     * total : ...
     */

    public String image_head;
    public String nickName;
    public String order_count;
    public String total;
    public String memberId;
    
}
