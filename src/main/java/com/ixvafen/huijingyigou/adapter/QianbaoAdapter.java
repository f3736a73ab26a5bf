/*
 * Binds one money record row from a MoneyBean, showing its content, its create time and an amount
 * signed by cash_type.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.MoneyBean;

public class QianbaoAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    public QianbaoAdapter() {
        super(R.layout.ui_item_qianbaoshouyi);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyBean item) {
        holder.setText(R.id.tv_title, item.content);
        holder.setText(R.id.tv_time, item.create_time);

        // Only cash_type 1 gets a + sign and the shouyi icon. Any other value, null included,
        // gives a - sign and zhichu; for example, amount 20 shows -20.
        if ("1".equals(item.cash_type)) {
            holder.setText(R.id.tv_money, "+" + item.amount);
            holder.setImageResource(R.id.iv_left, R.drawable.shouyi);
        } else {
            holder.setText(R.id.tv_money, "-" + item.amount);
            holder.setImageResource(R.id.iv_left, R.drawable.zhichu);
        }
    }
}
