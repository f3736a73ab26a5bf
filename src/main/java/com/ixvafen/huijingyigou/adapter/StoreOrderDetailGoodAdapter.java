/*
 * Fills each mendian_ui_item_activity_order_detail_good row from a GoodBean with product name,
 * price and quantity as text, without an image.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;

public class StoreOrderDetailGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public StoreOrderDetailGoodAdapter() {
        super(R.layout.mendian_ui_item_activity_order_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        helper.setText(R.id.tv_good_name, item.product_name);
        // Price and quantity are concatenated unformatted behind a ¥ and an x prefix, so 12.5 and
        // 3 show as ¥12.5 and x3.
        helper.setText(R.id.tv_money, "¥" + item.sell_price);
        helper.setText(R.id.tv_num, "x" + item.num);
    }
}
