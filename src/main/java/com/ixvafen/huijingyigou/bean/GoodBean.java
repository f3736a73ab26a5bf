package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 商品
 */
public class GoodBean {

    /**
     * id : null
     * productId : null
     * list_img : null
     * product_name : null
     * labelIds : null
     * sell_price : null
     * market_price : null
     * specsId : null
     * specs_name : null
     * num : null
     * store_count : null
     * cartId : null
     * is_sell :
     * is_store :
     * mark_price : 秒杀原价
     * give_point :
     * <p>
     * infoId : null
     * sell_count : null
     * orderId : null
     * is_refund : 是否可以申请售后：（1=待使用，2=自提订单不允许售后，3=售后已完成或者拒绝售后不允许再次申请）
     */

    public String infoId;
    public String id;
    public String productId;
    public String list_img;
    public String product_name;
    public String labelIds;
    public String sell_price; //   零售价
    public String market_price; //  市场价
    /**
     * mark_price and market_price are separate fields one letter apart; do not swap them.
     */
    public String mark_price;    //  秒杀原价
    public String specsId;
    public String specs_name;
    public String num;
    public String store_count;
    public String sell_count;
    public String is_sell;
    /**
     * is_store, give_point and is_refund are boxed Integers and may be null; the other flags are
     * Strings.
     */
    public Integer is_store;
    public Integer give_point;
    public Integer is_refund;
    public String orderId;
    public String create_time;
    /**
     * isChecked and isShow are not among the listed keys; both start false.
     */
    public boolean isChecked;
    public boolean isShow;
    public List<SpecBean> specs;
}
