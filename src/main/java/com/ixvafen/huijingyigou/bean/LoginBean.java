package com.ixvafen.huijingyigou.bean;

import java.io.Serializable;

/**
 * 登录实体类
 */
public class LoginBean implements Serializable {
    /**
     * Serializable without a declared serialVersionUID; adding or removing fields changes the
     * computed one and breaks reading older serialized copies.
     */
    public String password;
    public String spreadId;
    public String memberId;
    public String tel;

    public String nickName;
    public String image_head;
    public String create_time;
    public String login_time;
    public String point;
    public String wallet;
    public String start_time;
    public String days;
    public String login_ip;
    public String reason;
    public String apply_time;
    public String status;
    public String is_ok;
    public String storeId;
    /**
     * Every field, including counts and flags such as is_vip, is a String; compare them as text.
     */
    public String grade_name;//等级
    public String is_vip;
    public String vip_stop_time;
    public String is_agent;
    public String agent_url;
    public String erweima;
    public String store_ok;
    public String collect_count;//收藏
    /**
     * The sample lists id, requestCode and resultCode, which have no field here.
     */
    public String focus_count;//关注
    public String share_count;//分享
    public String comment_count;//评论

    /**
     * id : null
     * nickName : null
     * image_head : null
     * create_time : null
     * login_time : null
     * tel : null
     * point : null
     * wallet : null
     * status : null
     * start_time : null
     * days : null -1
     * login_ip : null
     * reason : null
     * apply_time : null
     * password : null
     * is_ok : null
     * requestCode : null
     * resultCode : null
     * spreadId : null
     * storeId : null
     * grade_name : null
     * is_vip : null
     * vip_stop_time : null
     * is_agent : null
     * agent_url : null
     * erweima : null
     * store_ok : null
     */


}
