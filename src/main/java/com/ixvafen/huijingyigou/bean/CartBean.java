package com.ixvafen.huijingyigou.bean;

/**
 * 购物车
 *
 */
public class CartBean {

    /**
     * cartId : null
     * productId : null
     * product_name : null
     * list_img : null
     * specs_name : null
     * num : null
     * sell_price : null
     * market_price : null
     * store_count : null
     */

    public String cartId;
    public String productId;
    public String product_name;
    public String list_img;
    public String specs_name;
    public Integer num;
    /**
     * Prices are boxed Doubles and may be null; check them before any arithmetic.
     */
    public Double sell_price;
    public Double market_price;
    public Integer store_count;
    /**
     * isChecked is not among the listed keys; it starts false.
     */
    public boolean isChecked = false;
}
