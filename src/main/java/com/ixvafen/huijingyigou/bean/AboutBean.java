package com.ixvafen.huijingyigou.bean;

/**
 * 关于我们
 *
 */
public class AboutBean {

    /**
     * tel : string
     * duigong_zhanghao : string
     * duigong_qiye : string
     */

    public String tel;
    /**
     * Both fields, like tel above, are plain strings that start null.
     */
    public String duigong_zhanghao;
    public String duigong_qiye;
}
