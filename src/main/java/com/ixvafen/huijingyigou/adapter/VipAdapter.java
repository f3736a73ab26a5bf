/*
 * Renders VipBean plans as selectable cards in ui_vip_item with name, current price and a
 * struck-through original price. isChecked picks one of two colour and background sets, and
 * tv_gift_price1 shows only on the first card while it is unchecked.
 */
package com.ixvafen.huijingyigou.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.VipBean;

public class VipAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    public VipAdapter() {
        super(R.layout.ui_vip_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        helper.setText(R.id.tv_name, item.content);
        helper.setText(R.id.tv_now_price, item.price);
        // price2 is placed after a fixed label and ￥, so "199" shows as 原价￥199.
        helper.setText(R.id.tv_old_price, "原价￥" + item.price2);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // setFlags replaces the paint's existing flags, so anti-aliasing is set together with the
        // strike-through rather than lost.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (item.isChecked) {
            helper.setTextColorRes(R.id.tv_name, R.color.white);
            helper.setTextColorRes(R.id.tv_price_logo, R.color.white);
            helper.setTextColorRes(R.id.tv_now_price, R.color.white);
            helper.setTextColorRes(R.id.tv_old_price, R.color.white);
            helper.setBackgroundResource(R.id.fl_bian, R.drawable.radius_solid_vip1);
            helper.getView(R.id.tv_gift_price1).setVisibility(View.GONE);
        } else {
            helper.setTextColorRes(R.id.tv_name, R.color.theme_black);
            helper.setTextColorRes(R.id.tv_price_logo, R.color.theme_color);
            helper.setTextColorRes(R.id.tv_now_price, R.color.theme_color);
            helper.setTextColorRes(R.id.tv_old_price, R.color.theme_hint);
            helper.setBackgroundResource(R.id.fl_bian, R.drawable.radius_solid_vip0);
            // Position 0 is the only card that shows tv_gift_price1, and only while unchecked; a
            // checked first card hides it in the branch above.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tv_gift_price1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_gift_price1).setVisibility(View.GONE);
            }
        }
    }
}
