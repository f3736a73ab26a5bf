/*
 * Binds one selectable product row from a GoodBean: a checked or unchecked mark taken from
 * isChecked, plus the product name and quantity.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;

public class ShouhouGoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public ShouhouGoodAdapter() {
        super(R.layout.ui_item_good_shouhou);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodBean item) {
        // The mark is read only at bind time, so a change to isChecked appears only after the row
        // is rebound, for example through a notify call.
        if (item.isChecked) {
            holder.setImageResource(R.id.iv_xuan, R.drawable.xuanzhong0);
        } else {
            holder.setImageResource(R.id.iv_xuan, R.drawable.weixuan0);
        }

        holder.setText(R.id.tv_good_name, item.product_name);
        holder.setText(R.id.tv_num, "x" + item.num);
    }
}
