/*
 * Binds each GoodBean in a list to a ui_item_good_guanzhu row: image, product name, sell price and
 * points given, plus a selection marker and a cart icon. The marker's visibility follows isShow
 * and its drawable follows isChecked. A caller switches edit mode or selection by changing those
 * flags on the beans and refreshing the adapter.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

import org.jetbrains.annotations.NotNull;

public class GoodGuanzhuAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder>{

    public GoodGuanzhuAdapter() {
        super(R.layout.ui_item_good_guanzhu);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodBean item) {

        CustomRoundAngleImageView iv = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(), item.list_img,iv,6,true);
        helper.setText(R.id.tv_name,item.product_name);
        helper.setText(R.id.tv_price, "￥" + item.sell_price);
        helper.setText(R.id.tv_jifen, "（赠送" + item.give_point + "积分）");

        // Both branches set visibility explicitly because a reused row would otherwise keep the
        // state of the item it showed before.
        if (item.isShow){
            helper.getView(R.id.iv_xuan).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_xuan).setVisibility(View.GONE);
        }

        if (item.isChecked){
            helper.setImageResource(R.id.iv_xuan,R.drawable.gou);
        }else {
            helper.setImageResource(R.id.iv_xuan,R.drawable.yuan);
        }

        // The cart icon is hidden only when labelIds is exactly "1"; null or any other value, such
        // as "1,2", leaves it visible.
        if ("1".equals(item.labelIds)){
            helper.getView(R.id.iv_gouwuche).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_gouwuche).setVisibility(View.VISIBLE);
        }
    }
}
