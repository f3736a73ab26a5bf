/*
 * One page of point records with a member header and a count.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 积分分页
 */
public class JifenPageBean {
    public JifenTopBean member;
    public Integer count;
    public List<JifenBean> list;
}
