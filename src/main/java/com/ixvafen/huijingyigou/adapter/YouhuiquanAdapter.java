/*
 * Fills ui_item_youhuiquan coupon rows from CouponBean: user_type chooses how the discount is
 * written, type chooses the usage line, and status chooses which views show and the discount
 * block's background.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.CouponBean;

public class YouhuiquanAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public YouhuiquanAdapter() {
        super(R.layout.ui_item_youhuiquan);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        if ("1".equals(item.user_type)) {//满减
            // user_type "1" stacks threshold and amount on two lines, so min_price 100 and amount
            // 20 give 满100 over 减20.
            helper.setText(R.id.tv_zhekou, "满" + item.min_price + "\n减" + item.amount);
        } else if ("2".equals(item.user_type)) {//折扣
            // For user_type "2" the zhekou value is followed by 折, so 8 becomes 8折.
            helper.setText(R.id.tv_zhekou, item.zhekou + "折");
        }
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_youxiaoqi, "有效期：" + item.stop_time);
        if ("1".equals(item.type)) {
            helper.setText(R.id.tv_shiyong, "适用于：会员开通");
        } else if ("2".equals(item.type)) {
            helper.setText(R.id.tv_shiyong, "适用于：商品购买");
        }
        // Only status 1 and 2 are handled; iv_status is hidden in both, and status 2 shows
        // tv_lijishiyong with the guoqi0 background.
        if (item.status == 1) {
            helper.getView(R.id.tv_lijishiyong).setVisibility(View.GONE);
            helper.getView(R.id.iv_status).setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.tv_zhekou, R.drawable.radius_solid_youhuiquan1);
        } else if (item.status == 2) {//已过期
            helper.getView(R.id.tv_lijishiyong).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_status).setVisibility(View.GONE);
            helper.setBackgroundResource(R.id.tv_lijishiyong, R.drawable.guoqi0);
            helper.setBackgroundResource(R.id.tv_zhekou, R.drawable.radius_solid_youhuiquan0);

        }
    }
}
