/*
 * Binds one after-sales card per OrderBean. refund_status picks the status label and color,
 * whether tv_cancel and the ll_op row show, and whether the rl_step row appears with a message.
 * Products go into a nested OrderGoodAdapter, and tapping one opens OrderRefundDetailActivity for
 * the order.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.OrderRefundDetailActivity;
import com.ixvafen.huijingyigou.bean.OrderBean;

public class OrderRefundListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderRefundListAdapter() {
        super(R.layout.ui_item_shouhou_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        holder.setText(R.id.tv_order_num, "订单编号" + item.order_number);

        // Only status 1 (审核中) shows tv_cancel and ll_op; statuses 2 and 3 show rl_step with a
        // message instead. A refund_status outside 1 to 4 leaves all of these as the recycled
        // holder last had them.
        if ("1".equals(item.refund_status)) {
            holder.setText(R.id.tv_status, "审核中");
            holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            holder.setTextColorRes(R.id.tv_status, R.color.theme_red);
            holder.getView(R.id.rl_step).setVisibility(View.GONE);
            holder.getView(R.id.ll_op).setVisibility(View.VISIBLE);
        } else if ("2".equals(item.refund_status)) {
            holder.setText(R.id.tv_status, "售后中");
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.setTextColorRes(R.id.tv_status, R.color.theme_yellow);
            holder.getView(R.id.rl_step).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_step_desc, "商家同意退款，请尽快邮寄");
            holder.getView(R.id.ll_op).setVisibility(View.GONE);
        } else if ("3".equals(item.refund_status)) {
            holder.setText(R.id.tv_status, "拒绝售后");
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.setTextColorRes(R.id.tv_status, R.color.theme_yellow);
            holder.getView(R.id.rl_step).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_step_desc, "商家拒绝，请联系商家");
            holder.getView(R.id.ll_op).setVisibility(View.GONE);
        } else if ("4".equals(item.refund_status)) {
            holder.setText(R.id.tv_status, "已完成");
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.setTextColorRes(R.id.tv_status, R.color.theme_black6);
            holder.getView(R.id.rl_step).setVisibility(View.GONE);
            // Statuses 1 and 4 both hide rl_step, but only status 4 also clears tv_step_desc.
            holder.setText(R.id.tv_step_desc, "");
            holder.getView(R.id.ll_op).setVisibility(View.GONE);
        }

        // Each bind builds a fresh layout manager and OrderGoodAdapter for this order's products,
        // so the click listener captures the item now bound.
        RecyclerView recycle_view = holder.getView(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter();
        recycle_view.setAdapter(orderGoodAdapter);
        orderGoodAdapter.setNewInstance(item.products);
        orderGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Whichever product row is tapped, the orderId extra carries this order's id to
                // OrderRefundDetailActivity.
                getContext().startActivity(new Intent(getContext(), OrderRefundDetailActivity.class).putExtra("orderId", item.orderId));
            }
        });
    }
}
