/*
 * Holds a city and a keyword as strings, each null until set, reachable directly or through
 * accessors.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 门店查询条件（城市、关键字）
 */
public class SearchConditionBean {
    public String city;
    public String keyword;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
