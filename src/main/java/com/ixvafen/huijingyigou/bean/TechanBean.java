/*
 * Style entry with id, name, index image and an unchecked-by-default flag.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 类型
 *
 */
public class TechanBean {
    public String styleId;
    public String style_name;
    public String index_image;
    public boolean  isChecked = false;
}
