package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 钱包
 *
 */
public class QianbaoBean {

    /**
     * today_total : string    //   今日金额
     * total : string          //   累计入账
     * expend_amount1 : string //   累计售后
     * expend_amount2 : string //   累计提现
     * expend_amount3 : string //   金额
     * count : 0               //   分页页数
     * list : [{"cashId":"string","amount":"string","cash_type":"string","content":"string","create_time":"string"}]
     */

    public String today_total;
    public String total;
    public String expend_amount1;
    public String expend_amount2;
    public String expend_amount3;
    /**
     * count is a boxed Integer and may be null; the amount fields above are Strings that need
     * parsing.
     */
    public Integer count;
    public List<MoneyBean> list;
}
