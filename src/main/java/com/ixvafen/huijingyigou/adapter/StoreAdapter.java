/*
 * Binds StoreBean records to ui_item_fujinmendian rows in a BaseQuickAdapter list; convert fills
 * one row per item with the rounded logo, store name, distance and location.
 */
package com.ixvafen.huijingyigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.StoreBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

public class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    public StoreAdapter() {
        super(R.layout.ui_item_fujinmendian);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        CustomRoundAngleImageView iv_logo = helper.getView(R.id.iv_logo);
        TextUtil.getImagePath(getContext(), item.store_img, iv_logo, 6, true);
        helper.setText(R.id.tv_shop_name, item.store_name);
        // distance is appended to a fixed text prefix as it comes, with no unit or formatting
        // added here.
        helper.setText(R.id.tv_distance, "距我" + item.distance);
        helper.setText(R.id.tv_address, item.location);
    }
}
