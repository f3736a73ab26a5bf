/*
 * Renders one shopping-cart row per CartBean: image, name, spec with a "规格：" prefix, price,
 * optional market price, quantity, a selection icon and a divider. The selection icon reflects
 * isChecked at bind time, so a change to the flag shows only after the row is bound again.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.CartBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    public CartAdapter() {
        super(R.layout.ui_activity_gouwuche_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean cartBean) {
        CustomRoundAngleImageView iv_good_img = helper.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(),cartBean.list_img,iv_good_img,6,true);
        helper.setText(R.id.tv_good_name,cartBean.product_name);
        helper.setText(R.id.tv_good_guige,"规格："+cartBean.specs_name);
        helper.setText(R.id.tv_price,cartBean.sell_price+"");
        // Only null clears the market-price text. An empty string still shows "市场价¥" with nothing
        // after it.
        if(cartBean.market_price!=null){
            helper.setText(R.id.tv_old_price,"市场价"+"¥"+cartBean.market_price);
        }else{
            helper.setText(R.id.tv_old_price,"");
        }
        helper.setText(R.id.tv_good_num,cartBean.num+"");
        // gou marks a checked item and yuan an unchecked one. Both branches are needed because
        // holders are reused across rows.
        if(cartBean.isChecked){
            helper.setImageResource(R.id.iv_gouxuan,R.drawable.gou);
        }else{
            helper.setImageResource(R.id.iv_gouxuan,R.drawable.yuan);
        }
        // The divider is hidden only for the last row. For example, with 3 items the row at
        // position 2 hides it. The else branch restores visibility on a recycled holder that
        // previously sat last.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
