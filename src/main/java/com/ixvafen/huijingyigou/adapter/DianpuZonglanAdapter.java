/*
 * Inflates ui_item_dianpuzonglan for every item of any type but binds nothing, so each row shows
 * only the layout's own content.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;

public class DianpuZonglanAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public DianpuZonglanAdapter() {
        super(R.layout.ui_item_dianpuzonglan);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {

    }
}
