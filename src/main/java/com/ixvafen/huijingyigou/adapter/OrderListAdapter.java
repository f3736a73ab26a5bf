/*
 * Binds one card per OrderBean in an order list. order_status chooses the status label, its color
 * and which of five action views are shown; for statuses 2 and 3, order_type also counts. Every
 * status branch sets all five views, since recycled holders otherwise keep the previous item's
 * visibility. The item count, total and a nested OrderGoodAdapter list are bound afterwards, and
 * tapping any product in that list opens OrderDetailActivity for this order.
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
import com.ixvafen.huijingyigou.activity.OrderDetailActivity;
import com.ixvafen.huijingyigou.bean.OrderBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.ui_item_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        holder.setText(R.id.tv_order_num, "订单编号" + item.order_number);

        // For an order_status outside 1 to 6 no branch runs, so the label, its color and the five
        // actions keep the values from the holder's previous item.
        if ("1".equals(item.order_status)) {//待审核
            holder.setText(R.id.tv_status, "待审核");

            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            holder.getView(R.id.tv_buy_more).setVisibility(View.GONE);

            holder.getView(R.id.tv_querenziti).setVisibility(View.GONE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);

            holder.setTextColorRes(R.id.tv_status, R.color.theme_red);
        } else if ("2".equals(item.order_status)) {//待发货/待配货
            // The label depends on order_type: mail gives 待发货 and pickup gives 待配货. Any other
            // order_type leaves the previous label, while tv_cancel is shown either way.
            if ("1".equals(item.order_type)) {//邮寄
                holder.setText(R.id.tv_status, "待发货");
            } else if ("2".equals(item.order_type)) {//自提
                holder.setText(R.id.tv_status, "待配货");
            }
            holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            holder.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            holder.getView(R.id.tv_buy_more).setVisibility(View.GONE);
            holder.getView(R.id.tv_querenziti).setVisibility(View.GONE);

            holder.setTextColorRes(R.id.tv_status, R.color.theme_red);
        } else if ("3".equals(item.order_status)) {//待收货/待自提
            if ("1".equals(item.order_type)) {//邮寄
                holder.setText(R.id.tv_status, "待收货");

                // Mail orders show tv_querenshouhuo and pickup orders tv_querenziti, each with
                // tv_shouhou. For another order_type these three keep their previous visibility,
                // while tv_cancel and tv_buy_more are hidden regardless.
                holder.getView(R.id.tv_querenshouhuo).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_querenziti).setVisibility(View.GONE);
                holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            } else if ("2".equals(item.order_type)) {//自提
                holder.setText(R.id.tv_status, "待自提");

                holder.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                holder.getView(R.id.tv_querenziti).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_buy_more).setVisibility(View.GONE);

            // Statuses 1 and 2 use theme_red, 3 uses theme_yellow, and 4 to 6 use theme_black.
            holder.setTextColorRes(R.id.tv_status, R.color.theme_yellow);
        } else if ("4".equals(item.order_status)) {//已完成
            holder.setText(R.id.tv_status, "已完成");
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            // Completed (4) and cancelled (6) orders differ only in label: both show just
            // tv_buy_more.
            holder.getView(R.id.tv_buy_more).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_querenziti).setVisibility(View.GONE);

            holder.setTextColorRes(R.id.tv_status, R.color.theme_black);
        } else if ("5".equals(item.order_status)) {//售后
            holder.setText(R.id.tv_status, "售后");

            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            holder.getView(R.id.tv_buy_more).setVisibility(View.GONE);

            holder.getView(R.id.tv_querenziti).setVisibility(View.GONE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);

            holder.setTextColorRes(R.id.tv_status, R.color.theme_black);
        } else if ("6".equals(item.order_status)) {//已取消
            holder.setText(R.id.tv_status, "已取消");

            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
            holder.getView(R.id.tv_buy_more).setVisibility(View.VISIBLE);

            holder.getView(R.id.tv_querenziti).setVisibility(View.GONE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);

            holder.setTextColorRes(R.id.tv_status, R.color.theme_black);
        }

        // Example: num 2 gives 共2件商品 总计：, with the total in its own view.
        holder.setText(R.id.tv_good_num, "共" + item.num + "件商品 总计：");
        // Appending an empty string turns orders_total into text, so a numeric total is displayed
        // rather than passed to the int overload of setText.
        holder.setText(R.id.tv_total, item.orders_total + "");

        // A new layout manager and OrderGoodAdapter are built on every bind, so the listener below
        // captures the item currently bound to this holder.
        RecyclerView recycle_view = holder.getView(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter();
        recycle_view.setAdapter(orderGoodAdapter);
        orderGoodAdapter.setNewInstance(item.products);
        orderGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Tapping any product row opens OrderDetailActivity with this order's orderId
                // under the key orderId; the tapped position i is not used.
                getContext().startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("orderId", item.orderId));
            }
        });
    }
}
