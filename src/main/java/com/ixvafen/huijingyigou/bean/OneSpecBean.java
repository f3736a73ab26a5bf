package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 规格
 *
 */
public class OneSpecBean {

    /**
     * id : string     规格id
     * name : string   规格名
     * specs : [{"id":"string","specsId":"string","specs_name":"string","market_price":"string","sell_price":"string","store_count":"string"}]   子规格
     */

    public String id;
    public String name;
    /**
     * Each nested SpecBean keeps its own isChecked; this isChecked starts false.
     */
    public List<SpecBean> specs;
    public boolean isChecked;
}
