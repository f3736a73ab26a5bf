/*
 * Renders each GoodBean of a store order as one ui_item_store_order_good row: a rounded product
 * image loaded from list_img through TextUtil.getImagePath, then name, specs name, price and
 * quantity as text.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class StoreOrderGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public StoreOrderGoodAdapter() {
        super(R.layout.ui_item_store_order_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        CustomRoundAngleImageView iv_good_img = helper.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), item.list_img, iv_good_img, 6, true);
        helper.setText(R.id.tv_good_name, item.product_name);
        helper.setText(R.id.tv_good_guige, item.specs_name);
        // Concatenating with an empty string turns sell_price into text whatever its type; a null
        // reference would display as the word null.
        helper.setText(R.id.tv_good_price, item.sell_price + "");
        helper.setText(R.id.tv_good_num, "x" + item.num);
    }
}
