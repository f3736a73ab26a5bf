/*
 * Team page: one member, a count and a member list, all UserInfoBean.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 团队列表
 */
public class TuanduiBean {
    public UserInfoBean member;
    public Integer count;
    public List<UserInfoBean> list;
}
