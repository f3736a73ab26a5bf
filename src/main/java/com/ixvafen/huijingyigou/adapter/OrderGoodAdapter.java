/*
 * Binds one product row from a GoodBean: image, name, spec, unit price and quantity. The
 * order-list and refund-list cards below use it for their nested product lists.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class OrderGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public OrderGoodAdapter() {
        super(R.layout.ui_item_order_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodBean item) {
        CustomRoundAngleImageView iv_good_img = holder.getView(R.id.iv_good_img);
        TextUtil.getImagePath(getContext(), item.list_img, iv_good_img, 6, true);

        holder.setText(R.id.tv_good_name, item.product_name);
        holder.setText(R.id.tv_good_guige, item.specs_name);

        // Appending an empty string turns the price into text, so sell_price 12.5 displays as
        // 12.5; quantity 2 displays as x2.
        holder.setText(R.id.tv_good_price, item.sell_price + "");
        holder.setText(R.id.tv_good_num, "x" + item.num);
    }
}
