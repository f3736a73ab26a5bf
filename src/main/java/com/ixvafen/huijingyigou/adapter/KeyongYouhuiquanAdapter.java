/*
 * Renders usable coupons. The discount box text depends on user_type, as a threshold with an
 * amount off or as a rate, and the scope line depends on type. Every row shows the use button,
 * hides the status icon and gets the same box background.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.CouponBean;

import org.jetbrains.annotations.NotNull;

public class KeyongYouhuiquanAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder>{

    public KeyongYouhuiquanAdapter() {
        super(R.layout.ui_item_youhuiquan);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CouponBean item) {

        if ("1".equals(item.user_type)){//满减券
            // min_price 100 and amount 10 give "满100", a line break, then "减10"; for user_type
            // other than "1" or "2" the text is not set, so a reused row keeps its old text.
            helper.setText(R.id.tv_zhekou,"满" + item.min_price+ "\n减" + item.amount);
        }else if ("2".equals(item.user_type)){//折扣券
            helper.setText(R.id.tv_zhekou,item.zhekou + "折");
        }

        helper.setText(R.id.tv_title,item.name);
        helper.setText(R.id.tv_youxiaoqi,"有效期：" + item.stop_time);
        if ("1".equals(item.type)){//适用于会员开通
            helper.setText(R.id.tv_shiyong,"适用于：会员开通");
        }else if ("2".equals(item.type)){
            helper.setText(R.id.tv_shiyong,"适用于：商品购买");
        }
        // These states are set unconditionally because every coupon this adapter shows is treated
        // as usable.
        helper.getView(R.id.tv_lijishiyong).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_status).setVisibility(View.GONE);

        helper.setBackgroundResource(R.id.tv_zhekou,R.drawable.radius_solid_youhuiquan1);
    }
}
