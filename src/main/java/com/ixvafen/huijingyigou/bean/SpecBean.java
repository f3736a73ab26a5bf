package com.ixvafen.huijingyigou.bean;

/**
 * 规格
 *
 */
public class SpecBean {

    /**
     * id : string
     * specsId : string
     * specs_name : string
     * sell_price : string
     * market_price : string
     * store_count : string
     */

    public String specsId;
    public String specs_name;
    public String sell_price;
    public String market_price;
    /**
     * store_count is an Integer here but a String on GoodBean and GoodDetailBean.
     */
    public Integer store_count;
    public boolean  isChecked = false;
}
