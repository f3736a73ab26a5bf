/*
 * Holds a year and a month as strings, each null until set, reachable both as public fields and
 * through getters and setters.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 数据统计查询条件（年、月）
 */
public class DataConditionBean {
    public String year;
    public String month;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
