/*
 * Holds the filters for a product query as strings: a sale flag, a status, an order type,
 * techanId, two style ids and a keyword. Each field is public and also has a plain getter and
 * setter that read or assign it with no checks, so a field stays null until something sets it.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 查询条件
 */
public class ConditionBean {
    public String is_sell;
    public String status;
    public String order_type;
    public String techanId;
    public String styleId;
    /**
     * Kept apart from styleId; no setter copies one into the other, so each must be set on its
     * own.
     */
    public String styleId2;
    public String keyword;

    public String getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(String is_sell) {
        this.is_sell = is_sell;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTechanId() {
        return techanId;
    }

    public void setTechanId(String techanId) {
        this.techanId = techanId;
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
