/*
 * Carries the workbench reply: a wallet balance, two counters, a total and a list of orders, each
 * a GongzuotaiOrderBean. Only five keys of the sample JSON above have fields here. Every other key
 * in it, pagecount included, is not held by this class.
 */
package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 工作台
 *
 */
public class GongzuotaiBean {

    /**
     * wallet : string    //   钱包余额
     * order_count : string //   已推荐人数
     * count : 0    //   待接单 总数
     * total : string       //   已接单 总数
     * list : [{"orderId":"string","memberId":"string","user_memberId":"string","order_type":"string","order_status":"string","orders_total":"string","refund_memberId":"string","refund_number":"string","refund_number2":"string","refund_images":"string","refund_reason":"string","refund_type":"string","refund_status":"string","refund_amount":"string","refuse_refund_time":0,"refund_tel":"string","refund_apply_time":0,"refund_end_time":0,"refund_courier_number":"string","refund_company_name":"string","take_memberId":"string","take_orderId":"string","take_tel":"string","take_location":""string,"take_time":0,"courier_number":"string","company_name":"string","create_time":0,"end_time":0,"send_time":0,"freight":"string","leave_word":"string","num":"string","product_total":"string","pay_amount":"string","point_amount":"string","return_point":"string","is_cancel":"string","take_lng":"bbbb","take_lat":"bbbb","return_type":"string","storeId":"string","status":"string","tui_number":"string","company_name2":"string","courier_number2":"string","number":"string","send_tel":"string","tel":"string","trueName":"string","address":"string","area":"stringstring","pay_method":"string","pay_status":"string","pay_time":0,"coupon_amount":"string","pay_image":"string","is_bill":"string","bill_image":"string","refuse_refund_reason":"string","refuse_refund_content":"string","refuse_refund_images":"string","order_number":"string","sell_earnings":"string","send_earnings":"string","delivery_type":"string","refund_word":"string","num":"string","is_comment":"string","receivable_amount":"string","return_point_amount":"string","return_point_status":"bbb","distance":"string","take_amount":"bbb","products":[{"infoId":"string","productId":"string","list_img":"string","product_name":"string","specsId":"string","specs_name":"string","num":"string","market_price":"string","sell_price":"sddsdsdsd","sell_count":"string","view_count":"string","store_count":"string","is_sell":"stringdfsfsds","is_store":0,"give_point":0,"create_time":0,"cartId":"sdsds","receive_time":0,"is_refund":0,"refund_status":"string"}]}]
     * pagecount : 0        //   分页页数
     *
     */

    public String wallet;
    /**
     * Kept as a String though it is a count, so callers must parse it before any arithmetic.
     */
    public String order_count;
    /**
     * A boxed Integer, unlike order_count, so it stays null rather than 0 until set; unboxing it
     * without a null check throws NullPointerException.
     */
    public Integer count;
    /**
     * A String while count is an Integer, so comparing the two needs parsing this one first.
     */
    public String total;
    /**
     * Each element keeps only the order, refund and product fields of GongzuotaiOrderBean; the
     * pickup, payment and courier keys in the sample have no field there.
     */
    public List<GongzuotaiOrderBean> list;
}
