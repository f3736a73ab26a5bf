/*
 * Binds each GoodBean in a category grid to its name, image, market price and sell price, and
 * shows the cart icon unless labelIds is exactly "1". HomeGoodOneAdapter creates one instance per
 * category row and attaches the item and cart-icon click listeners.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.FangImageView;

import org.jetbrains.annotations.NotNull;

public class HomeGoodOneSubAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder>{

    public HomeGoodOneSubAdapter() {
        super(R.layout.ui_item_home_good_fenlei_sub);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodBean item) {
        helper.setText(R.id.tv_name,item.product_name);

        FangImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(), item.list_img,iv_image,6,true);

        helper.setText(R.id.tv_price,"市场价￥" + item.market_price);
        helper.setText(R.id.tv_vip_price,"￥" + item.sell_price);

        // Visibility is set in both branches so a reused cell never keeps the icon state of
        // another product.
        if ("1".equals(item.labelIds)){
            helper.getView(R.id.iv_gouwuche).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_gouwuche).setVisibility(View.VISIBLE);
        }

    }
}
