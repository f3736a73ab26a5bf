package com.ixvafen.huijingyigou.bean;

/**
 * 图片
 */
public class SlideBean {

    /**
     * slideId : null
     * image_path : null
     * url : null
     * href_type : null
     * productId : null
     */

    public String slideId;
    public String image_path;
    public String url;
    /**
     * This key is href_type; a slide sent with the key type fills nothing here.
     */
    public String href_type;
    public String productId;
}
