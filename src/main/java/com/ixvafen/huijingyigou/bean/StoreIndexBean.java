/*
 * Store header plus a count and a list of GoodBean items.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 店铺
 */
public class StoreIndexBean {
    public StoreBean store;
    public Integer count;
    public List<GoodBean> list;
}
