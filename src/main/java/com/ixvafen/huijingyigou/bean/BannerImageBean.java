package com.ixvafen.huijingyigou.bean;

/**
 * Describe:Banner图片
 * Type:0-置顶、1-近期合作，2-新品推荐
 */

public class BannerImageBean {

    /**
     * type : 2
     * imagePath : 本地图片路径
     */

    public Integer type;
    /**
     * type is a boxed Integer; unboxing a null type throws NullPointerException.
     */
    public String imagePath;


}
