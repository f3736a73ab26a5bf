/*
 * Binds each GoodBean in the order-confirmation list. The row shows image, name, spec with a "规格："
 * prefix, price, quantity and a divider between rows.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class ConfirmOrderGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public ConfirmOrderGoodAdapter() {
        super(R.layout.ui_activity_confirm_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean cartBean) {
        CustomRoundAngleImageView iv_good_img = helper.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(),cartBean.list_img,iv_good_img,6,true);
        helper.setText(R.id.tv_good_name,cartBean.product_name);
        helper.setText(R.id.tv_good_guige,"规格："+cartBean.specs_name);
        // Always shows sell_price, whatever the user's status. ConfirmOrderGoodNewAdapter instead
        // chooses by VIP flag.
        helper.setText(R.id.tv_price,cartBean.sell_price);
        // Quantity is prefixed with "x"; for example, num 2 shows "x2".
        helper.setText(R.id.tv_good_num,"x"+cartBean.num);
        // Hides the divider on the last row only and restores it otherwise, because recycled
        // holders keep their last visibility.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
