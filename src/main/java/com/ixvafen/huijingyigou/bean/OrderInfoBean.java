package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderInfoBean {

    /**
     * orderId : string             //   订单id
     * order_number : string           //   订单编号
     * memberId : string             //   用户id
     * order_type : string          //   订单类型：（1=购物订单，2=活动订单）
     * order_status : string       //   订单状态：（1=待确认，2=待付款，3=待发货，4=待自提，5=待收货，6=已完成，7=已作废，8=已关闭）
     * <p>
     * 5、待收货：（订单完成并完成分润后修改为已完成）、（在订单详情）
     * 6、已完成：（订单在待自提或待收货状态下自提点核销、扫描或者信息核销后修改为已完成）、（在我的订单）
     *
     *
     * refund_tel : string        //   自提订单，售后联系电话
     * refund_number : string       //   退款退货订单编号
     * refund_status : string       //   退款退货状态：（商家拒绝=-2，平台拒绝=-1，0=申请中，1=同意申请，待接单，2=自提点接单，待发货，3=商家发货，待收货，                        4=用户取消申请，5=用户撤销退款，6=拒绝退货，商家已收货，7=退货另行处理，8=退货完成，9=退款完成，10=退款申请已关闭）
     *
     * 商家拒绝=-2，平台拒绝=-1         退款退货状态为 拒绝退货  的两种状态
     * 4=用户取消申请，5=用户撤销退款    退款退货状态   商品退货   的两种状态
     *
     *
     * refund_type : string         //  退货退款类型：（1=退款退货，2=售后维修，3=仅退款）
     * refund_reason :              //  退货原因
     * refund_word : string        //  退货留言
     * refund_amount : string     //   退款金额
     * refuse_refund_time : string //   拒绝退款时间
     * refuse_refund_reason : string  //   拒绝退款原因
     * refuse_refund_content : string  //   拒绝退款说明
     * refuse_refund_images : string //   拒绝退款图片 多张英文逗号分割
     * refund_apply_time : string    //   申请售后/申请退款时间
     * refund_end_time : string      //   售后成功时间/退款成功时间
     * refund_images :              //  退款图片
     *
     *
     *
     *
     * refund_company_name : string  //   退货快递公司
     * refund_courier_number : string     //   退货快递编号
     * sell_earnings : string          //   销售收益
     * send_earnings : string         //   推荐收益
     * take_time : string               //   接单时间
     * courier_number : string          //   快递编号
     * company_name : string           //   快递公司名称
     * create_time : string              //   创建时间
     * end_time : string               //   完成时间
     * send_time : string               //   快递发货时间
     * freight : string                //   运费
     * leave_word : string              //   买家留言
     * num : string
     * product_total : string         //   商品数量
     * point_amount : string           //   牛币支付金额
     * coupon_amount : string           //   优惠券支付金额
     * is_cancel : string             //   是否可取消订单：（1=是，0=否）
     * storeId : string            //   所属店铺id
     *
     * tel : string          //    收货人电话
     * trueName : string           //   收货人姓名
     * address : string            //   详细地址
     * area : string               //   省市区
     * pay_method : string        //   支付方式：（1=牛币支付，2=微信支付，3=支付宝支付）
     * pay_status : string       //   支付状态：（1=已支付，0=未支付）
     * pay_time : string           //   支付时间
     *
     *
     */

    public String orderId;
    public String order_number;
    public String memberId;
    public String order_type;
    /**
     * order_status holds its codes as text; compare with equals, not ==.
     */
    public String order_status;
    public String orders_total;
    public String delivery_type;

    public String refund_tel;
    public String refund_number;
    /**
     * refund_status can be negative, for example "-2". Parse it with Integer.parseInt before range
     * checks, because as text "10".compareTo("2") is below zero.
     */
    public String refund_status;
    public String refund_type;
    public String refund_reason;
    public String refund_word;
    public String refund_amount;
    public String refuse_refund_time;
    public String refuse_refund_reason;
    public String refuse_refund_content;
    /**
     * This is one string. Splitting "a.png,b.png" on commas gives two paths, while splitting an
     * empty string gives one empty entry.
     */
    public String refuse_refund_images;
    public String refund_apply_time;
    public String refund_end_time;
    public String refund_images;
    public String refund_company_name;
    public String refund_courier_number;
    public String sell_earnings;
    public String send_earnings;
    public String take_time;
    public String courier_number;
    public String company_name;
    public String create_time;
    public String end_time;
    public String send_time;
    public String freight;
    public String leave_word;
    public String num;
    public String product_total;
    /**
     * point_amount and coupon_amount are Strings; parse them before any arithmetic.
     */
    public String point_amount;
    public String coupon_amount;
    public String is_cancel;
    public String storeId;

    public String tel;
    public String trueName;
    public String address;
    public String addressId;
    public String area;
    /**
     * Uses the same 1/2/3 codes listed on PayBean.pay_method.
     */
    public String pay_method;
    public String pay_status;
    public String pay_time;
    public String tui_number;
    public String is_comment;
    public String is_bill;
    public String bill_image;
    public String pay_image;

    public List<GoodBean> products;
    /**
     * refund_products is a separate list from products; neither is filled from the other here.
     */
    public List<GoodBean> refund_products;
    /**
     * status is a separate field from both order_status and refund_status.
     */
    public String status;
    public StoreBean store;


}
