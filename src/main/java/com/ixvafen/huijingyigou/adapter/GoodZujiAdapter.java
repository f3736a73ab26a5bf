/*
 * Shows each GoodBean as just its list image, loaded through TextUtil.getImagePath, and its
 * product name in a ui_item_good_zuji row; it reads no flags and keeps no state.
 */
package com.ixvafen.huijingyigou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

import org.jetbrains.annotations.NotNull;

public class GoodZujiAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder>{

    public GoodZujiAdapter() {
        super(R.layout.ui_item_good_zuji);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodBean item) {

        ImageView iv = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(), item.list_img,iv,9,true);
        helper.setText(R.id.tv_name,item.product_name);
    }
}
