/*
 * A generic page of T items with a count, plus wallet, point, three order counters and sum summary
 * values.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 分页
 */
public class PageBean<T> {
    public Integer count;
    public List<T> list;
    public String wallet;     //   钱包余额
    public String point; //   累计推荐
    public Integer order_count1;       //   累计推荐
    public Integer order_count2;       //   累计推荐
    public Integer order_count3;        //  合作人数
    public String sum;     //   售后金额
}
