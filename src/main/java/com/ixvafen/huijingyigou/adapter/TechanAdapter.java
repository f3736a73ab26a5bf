/*
 * Renders TechanBean items in ui_item_techan rows as a name with a circular image fetched from
 * index_image through TextUtil.getImagePath.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.TechanBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CircleImageView;

public class TechanAdapter extends BaseQuickAdapter<TechanBean, BaseViewHolder> {
    public TechanAdapter() {
        super(R.layout.ui_item_techan);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechanBean item) {
        helper.setText(R.id.tv_name, item.style_name);
        CircleImageView iv_image = helper.getView(R.id.iv_image);
        // The fourth argument to getImagePath differs between adapters (5 here, 6 for the store
        // rows), so keep it when copying this call.
        TextUtil.getImagePath(getContext(), item.index_image, iv_image, 5, true);
    }
}
