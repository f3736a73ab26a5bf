/*
 * Lays out one StoreSubDataBean per ui_item_tongji row: its date plus the four figures sum1 to
 * sum4, each copied as given into its own TextView.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.StoreSubDataBean;

public class StoreShujuAdapter extends BaseQuickAdapter<StoreSubDataBean, BaseViewHolder> {
    public StoreShujuAdapter() {
        super(R.layout.ui_item_tongji);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreSubDataBean item) {
        helper.setText(R.id.tv_time, item.date);
        // sum1 to sum4 map in order to tv_order_num_total, tv_order_num_youxiao, tv_mendian_yeji
        // and tv_mendianshouyi, so reordering these lines swaps columns.
        helper.setText(R.id.tv_order_num_total, item.sum1);
        helper.setText(R.id.tv_order_num_youxiao, item.sum2);
        helper.setText(R.id.tv_mendian_yeji, item.sum3);
        helper.setText(R.id.tv_mendianshouyi, item.sum4);
    }
}
