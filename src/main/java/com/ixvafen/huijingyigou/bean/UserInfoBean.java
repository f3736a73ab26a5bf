/*
 * Member summary with id, avatar, name, phone and VIP flag, plus spread counters and two totals,
 * all strings.
 */
package com.ixvafen.huijingyigou.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
    public String memberId;
    public String image_head;
    public String nickName;
    public String tel;
    public String is_vip;

    public String spread_count1;
    public String spread_count2;
    public String spread_count3;
    public String spread_count;

    public String order_count; //推荐金额
    public String total; //累计推荐
}
