/*
 * Inflates ui_item_tongji for each item of any type; convert is empty, so every row shows only the
 * layout's static content whatever the data.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;

import org.jetbrains.annotations.NotNull;

public class HehuorenAdapter extends BaseQuickAdapter<Object, BaseViewHolder>{

    public HehuorenAdapter() {
        super(R.layout.ui_item_tongji);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Object item) {

    }
}
