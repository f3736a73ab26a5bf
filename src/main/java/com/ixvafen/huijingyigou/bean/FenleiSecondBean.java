/*
 * Sub-category with id, name, list image and a checked flag.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 分类
 */
public class FenleiSecondBean {
    public String styleId;
    public String style_name;
    public String list_img;
    public boolean isChecked;
}
