package com.ixvafen.huijingyigou.bean;

/**
 * 商品图片
 *
 */
public class ImageBean {

    /**
     * image_path : null
     */

    public String image_path;
}
