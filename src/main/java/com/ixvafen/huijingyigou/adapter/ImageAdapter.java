/*
 * Shows one image per ImageBean by passing its image_path and the row's ImageView to
 * TextUtil.getImagePath; the adapter sets no text and handles no clicks.
 */
package com.ixvafen.huijingyigou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

import org.jetbrains.annotations.NotNull;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder>{

    public ImageAdapter() {
        super(R.layout.ui_item_img);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ImageBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextUtil.getImagePath(getContext(), item.image_path,iv_img,3,true);
    }
}
