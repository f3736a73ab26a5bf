/*
 * Draws TechanBean items as a list of names in ui_item_fenlei_left, giving the item whose
 * isChecked flag is set a white background.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.TechanBean;

public class TechanLeftAdapter extends BaseQuickAdapter<TechanBean, BaseViewHolder> {
    public TechanLeftAdapter() {
        super(R.layout.ui_item_fenlei_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechanBean item) {
        helper.setText(R.id.tv_name, item.style_name);
        // Both branches set a background because rows are recycled; without the else a reused row
        // could stay white.
        if (item.isChecked) {
            helper.setBackgroundResource(R.id.tv_name, R.color.white);
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.color.theme_backgrond);
        }
    }
}
