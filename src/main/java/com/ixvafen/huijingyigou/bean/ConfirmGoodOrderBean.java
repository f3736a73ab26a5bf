package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 确认商品订单
 *
 */
public class ConfirmGoodOrderBean {

    /**
     * address : {"addressId":null,"address":null,"tel":null,"trueName":null,"area":null,"is_default":null}
     * store : {"storeId":null,"store_name":null,"store_img":null,"location":null,"work_time":null,"tel":null,"lng":null,"lat":null,"distance":null}
     * coupon_record : [{"recordId":null,"name":null,"amount":null,"type":null,"zhekou":null,"min_price":null,"user_type":null,"stop_time":null}]
     * num : null
     * total : null
     * freight : null       //   运费
     * point_amount : null  //   抵扣金额
     * pay_amount : null    //   实付金额
     * list : [{"productId":null,"cartId":null,"list_img":null,"product_name":null,"sell_price":null,"market_price":null,"specsId":null,"specs_name":null,"num":null,"store_count":null}]
     * point : null //  抵扣比例
     */

    public AddressBean address;
    public StoreBean store;
    public String num;
    public String total;
    public String freight;           //  运费
    /**
     * point_amount and point are boxed Doubles, while freight and pay_amount are Strings;
     * null-check or parse before combining them.
     */
    public Double point_amount;      //  抵扣金额
    public String pay_amount;        //  实付金额
    public Double point;             //  抵扣比例
    /**
     * coupon_record elements are CouponBean and list elements are GoodBean; either list may be
     * null.
     */
    public List<CouponBean> coupon_record;
    public List<GoodBean> list;
}
