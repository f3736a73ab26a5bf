/*
 * Store wallet page: a StoreInfoBean header, a count and MoneyBean entries.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 钱包
 */
public class StoreQianbaoBean {
    public StoreInfoBean store;
    public Integer count;
    public List<MoneyBean> list;
}
