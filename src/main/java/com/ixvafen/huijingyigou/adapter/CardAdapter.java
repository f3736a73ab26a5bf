/*
 * Loads each ImageBean's image_path into the iv_img view of a ui_item_img_card row through
 * TextUtil.getImagePath; no other field of the bean is shown.
 */
package com.ixvafen.huijingyigou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

public class CardAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public CardAdapter() {
        super(R.layout.ui_item_img_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean bean) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextUtil.getImagePath(getContext(),bean.image_path,iv_img,3,true);

    }
}
