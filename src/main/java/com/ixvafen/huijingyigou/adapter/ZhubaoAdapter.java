/*
 * Renders LabelBean items in ui_item_zhubao rows as a title and an image loaded from index_image
 * through TextUtil.getImagePath.
 */
package com.ixvafen.huijingyigou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.LabelBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

public class ZhubaoAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public ZhubaoAdapter() {
        super(R.layout.ui_item_zhubao);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {

        helper.setText(R.id.tv_title, item.name);
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Unlike the rounded or circular views in the other adapters, the target here is a plain
        // ImageView.
        TextUtil.getImagePath(getContext(), item.index_image, iv_image, 3, true);
    }
}
