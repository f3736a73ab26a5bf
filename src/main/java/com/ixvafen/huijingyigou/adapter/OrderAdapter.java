/*
 * Binds one order card per GongzuotaiOrderBean, mapping order_status to a status label, a
 * background drawable and a set of visible action buttons; for status 5 it also uses refund_status
 * and refund_type. Each status branch sets the visibility of every view it handles, because
 * holders are recycled and a view left untouched keeps whatever the previous item set. After the
 * status block, every card gets the shipping-method tag, order number, item count, remark, total
 * and a nested product list.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GongzuotaiOrderBean;
import com.ixvafen.huijingyigou.utils.StringUtil;

/**
 * Uses the mendian_ui_item_order row layout. BaseQuickAdapter calls convert once per bind, so all
 * per-item state lives in the bound views, not in fields.
 */
public class OrderAdapter extends BaseQuickAdapter<GongzuotaiOrderBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.mendian_ui_item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongzuotaiOrderBean item) {
        //1:待支付.2:待发货.3:待收货. 4:已完成 5:售后中
        if ("1".equals(item.order_status)) {//待支付
            // Unpaid orders get no bottom action bar: the divider, the bottom row and all six
            // action buttons are hidden.
            helper.setText(R.id.tv_order_status, "待支付");
            helper.getView(R.id.tv_refund_type).setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.tv_order_status, R.drawable.radius_solid_order0_5);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE);

            helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
            helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

            helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
            helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
        } else if ("2".equals(item.order_status)) {//待发货
            // Awaiting shipment uses the same background as unpaid. The refund and return buttons
            // are hidden here, and the bottom row depends on order_type below.
            helper.setText(R.id.tv_order_status, "待发货");
            helper.getView(R.id.tv_refund_type).setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.tv_order_status, R.drawable.radius_solid_order0_5);
            helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
            helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

            //订单类型 1=邮寄，2=自提
            if ("1".equals(item.order_type)) {//邮寄
                // Mail orders offer no action at this stage, so the divider and bottom row are
                // hidden.
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
                helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
                helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
            } else if ("2".equals(item.order_type)) {//自提
                // Pickup orders show the bottom row with only tv_peihuowancheng, while
                // tv_fahuowancheng stays hidden. If order_type is neither 1 nor 2, neither branch
                // runs, and view_line, ll_bottom and these two buttons keep their state from the
                // holder's previous item.
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_peihuowancheng).setVisibility(View.VISIBLE);//配货完成
                helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);//发货完成
            }
        } else if ("3".equals(item.order_status)) {//待收货
            // Awaiting receipt shows its label on the same background as statuses 1 and 2, with no
            // actions.
            helper.setText(R.id.tv_order_status, "待收货");
            helper.getView(R.id.tv_refund_type).setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.tv_order_status, R.drawable.radius_solid_order0_5);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE);

            helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
            helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

            helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
            helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
        } else if ("4".equals(item.order_status)) {//已完成
            // Completed orders are the only ones given radius_solid_order1_5, and all their
            // actions are hidden.
            helper.setText(R.id.tv_order_status, "已完成");
            helper.getView(R.id.tv_refund_type).setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.tv_order_status, R.drawable.radius_solid_order1_5);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.getView(R.id.ll_bottom).setVisibility(View.GONE);

            helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
            helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

            helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
            helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
        } else if ("5".equals(item.order_status)) {//售后中
            //售后类型 1=仅退款，2=退货退款
            helper.getView(R.id.tv_refund_type).setVisibility(View.VISIBLE);
            // The refund-type line is made visible before its text is chosen. For a refund_type
            // other than 1 or 2 it stays visible with the text left from the previous bind.
            if ("1".equals(item.refund_type)) {
                helper.setText(R.id.tv_refund_type, "售后类型:仅退款");
            } else if ("2".equals(item.refund_type)) {
                helper.setText(R.id.tv_refund_type, "售后类型:退货退款");
            }

            if ("1".equals(item.refund_status)) {//待审核
                // refund_status picks the label and buttons. Example: refund_status 1 with
                // refund_type 2 gives label 待审核 and text 售后类型:退货退款. It shows tv_jujue and
                // tv_tongyi and hides tv_jujue_tuikuan and tv_queren_tuikuan; refund_type 1 shows
                // the other pair instead.
                helper.setText(R.id.tv_order_status, "待审核");

                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);

                //售后类型 1=仅退款，2=退货退款
                if ("1".equals(item.refund_type)) {
                    helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.VISIBLE);

                    helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);
                } else if ("2".equals(item.refund_type)) {
                    helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
                    helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);

                    helper.getView(R.id.tv_jujue).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tongyi).setVisibility(View.VISIBLE);
                }

                helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
                helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
            } else if ("2".equals(item.refund_status)) {//售后中
                // Once the after-sales case is under way, the tv_jujue_tuikuan and
                // tv_queren_tuikuan pair is shown whatever refund_type is.
                helper.setText(R.id.tv_order_status, "售后中");

                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);

                helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.VISIBLE);

                helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
                helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

                helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
                helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
            } else if ("3".equals(item.refund_status)) {//拒绝售后
                // Refused and finished after-sales orders keep the divider and bottom row visible,
                // but every action button is hidden.
                helper.setText(R.id.tv_order_status, "拒绝售后");

                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);

                helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);

                helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
                helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

                helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
                helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
            } else if ("4".equals(item.refund_status)) {//售后完成
                helper.setText(R.id.tv_order_status, "售后完成");

                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);

                helper.getView(R.id.tv_jujue_tuikuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_queren_tuikuan).setVisibility(View.GONE);

                helper.getView(R.id.tv_jujue).setVisibility(View.GONE);
                helper.getView(R.id.tv_tongyi).setVisibility(View.GONE);

                helper.getView(R.id.tv_fahuowancheng).setVisibility(View.GONE);
                helper.getView(R.id.tv_peihuowancheng).setVisibility(View.GONE);
            }

            // This sits after the refund_status branches, so every status-5 order gets
            // radius_solid_order2_5, even when refund_status matches none of them.
            helper.setBackgroundResource(R.id.tv_order_status, R.drawable.radius_solid_order2_5);
        }

        //邮寄自提
        //订单类型 1=邮寄，2=自提
        if ("1".equals(item.order_type)) {
            // The shipping-method tag is set independently of order_status. An order_type other
            // than 1 or 2 leaves the tag's text and background from the previous bind.
            helper.setText(R.id.tv_qudao_name, "邮寄");
            helper.setBackgroundResource(R.id.tv_qudao_name, R.drawable.youji);
        } else if ("2".equals(item.order_type)) {
            helper.setText(R.id.tv_qudao_name, "自提");
            helper.setBackgroundResource(R.id.tv_qudao_name, R.drawable.ziti);
        }

        helper.setText(R.id.tv_danhao, item.order_number);
        // Example: num 3 gives 共3件.
        helper.setText(R.id.tv_total_num, "共" + item.num + "件");

        //备注
        if (StringUtil.isEmpty(item.leave_word)) {
            // The remark row is hidden when StringUtil.isEmpty reports leave_word empty; otherwise
            // it is shown with the 备注： prefix, e.g. 备注：加急.
            helper.getView(R.id.ll_beizhu).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_beizhu).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_beizhu, "备注：" + item.leave_word);
        }

        // Example: orders_total 99.9 shows ￥99.9.
        helper.setText(R.id.tv_yuji_price, "￥" + item.orders_total);

        // The nested product list gets a fresh vertical LinearLayoutManager and
        // StoreOrderGoodAdapter on every bind. setNewInstance then hands that adapter this order's
        // products as its data.
        RecyclerView recycle_view = helper.getView(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        StoreOrderGoodAdapter orderGoodAdapter = new StoreOrderGoodAdapter();
        recycle_view.setAdapter(orderGoodAdapter);
        orderGoodAdapter.setNewInstance(item.products);
        orderGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
            }
        });
    }
}
