/*
 * Shows MoneyBean entries in ui_item_jifen_xiaofei rows, with cash_type deciding both the sign in
 * front of the amount and the icon on the left.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.MoneyBean;

public class StoreQianbaoAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    public StoreQianbaoAdapter() {
        super(R.layout.ui_item_jifen_xiaofei);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean item) {
        helper.setText(R.id.tv_title, item.content);
        helper.setText(R.id.tv_time, item.create_time);
        // Only cash_type "1" gets a plus: amount "20" shows as +20, while any other value, null
        // included, shows -20 with the xiaofei_left icon.
        helper.setText(R.id.tv_num, ("1".equals(item.cash_type) ? "+" : "-") + item.amount);
        if ("1".equals(item.cash_type)) {
            helper.setImageResource(R.id.iv_left, R.drawable.shouyi_left0);
        } else {
            helper.setImageResource(R.id.iv_left, R.drawable.xiaofei_left);
        }
    }
}
