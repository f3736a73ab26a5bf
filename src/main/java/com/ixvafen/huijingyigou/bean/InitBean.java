package com.ixvafen.huijingyigou.bean;

/**
 * 初始数据
 */
public class InitBean {

    /**
     * system : string
     * store_page : string
     * store_explain : string
     * regist_type : string
     * is_comment : string
     * is_freight : string
     * freight : string
     * man : string
     * jian : string
     * version : string
     * tel : string
     * duigong_zhanghao : string
     * duigong_qiye : string
     * protocol : string
     * try_url : string
     * vip_text : string
     * vip_price1 : string
     * vip_price2 : string
     * agent_price1 : string
     * agent_price2 : string
     * point : string
     */



//    regist_type	string
//    注册会员类型：（1=用户，2=安装工/展示会员，3=维修工，4=呼叫中心，5=供货商）

//    is_comment	string
//    是否返回评论：（1=是，0=否）

//    is_freight	string
//    是否包邮：（1=是，0=否）

//    freight	string
//    邮费

//    is_delivery	string
//    是否配送：（1=是，0=否）

//    man	string
//    金额

//    jian	string
//    减免

}
