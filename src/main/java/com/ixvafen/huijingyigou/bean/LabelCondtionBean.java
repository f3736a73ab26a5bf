/*
 * Holds a label id, two style ids and a keyword as strings, each null until set, readable as
 * public fields or through accessors.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 标签商品查询条件
 */
public class LabelCondtionBean {
    public String labelId;
    public String styleId;
    public String styleId2;
    public String keyword;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleId2() {
        return styleId2;
    }

    public void setStyleId2(String styleId2) {
        this.styleId2 = styleId2;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
