/*
 * A category with id, name, checked flag and its sub-category list.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 分类
 */
public class FenleiBean {
    public String styleId;
    public String style_name;
    public boolean isChecked;
    public List<FenleiSecondBean> second;
}
