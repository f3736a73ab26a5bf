/*
 * One workbench order: ids, type and status codes, refund status and type, a note, counts and its
 * product lines as GoodBean items.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

public class GongzuotaiOrderBean {
    public String orderId;
    public String order_number;
    public String order_type;
    public String order_status;
    public String orders_total;
    public String refund_status;
    public String refund_type;
    public String leave_word;
    public String num;
    public String product_total;
    public List<GoodBean> products;
}
