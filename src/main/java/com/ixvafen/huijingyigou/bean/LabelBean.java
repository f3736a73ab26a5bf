/*
 * A label with id, index image, name and its GoodBean list.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 标签
 */
public class LabelBean {
    public String id;
    public String index_image;
    public String name;
    public List<GoodBean> product;
}
