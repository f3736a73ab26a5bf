package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 订单
 */
public class OrderBean {

    /**
     * orderId : null
     * order_number : null
     * orders_total : null
     * refund_status : null
     * order_type : null
     * order_status : null
     * delivery_type : null
     * leave_word : null
     * num : null
     * product_total : null
     * store_name : null
     * products : [{"infoId":null,"productId":null,"list_img":null,"product_name":null,"specs_name":null,"sell_price":null,"market_price":null,"num":null}]
     */

    public String orderId;
    public String order_number;
    public String orders_total;
    public String refund_status;
    /**
     * order_type and order_status are Strings; compare them with equals.
     */
    public String order_type;
    public String order_status;
    public String delivery_type;
    public String leave_word;
    public String num;
    public String product_total;
    public String store_name;
    /**
     * store_name and the nested store are separate fields; neither is derived from the other here.
     */
    public StoreBean store;
    public List<GoodBean> products;
    /**
     * location is not among the listed keys; it starts null.
     */
    public String location;
}
