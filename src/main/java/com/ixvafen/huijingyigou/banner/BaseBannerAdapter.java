/*
 * Shows a list of image path strings as banner pages, one plain ImageView per page. onCreateHolder
 * builds a full-size, center-cropped view and onBindView loads each path into it through
 * TextUtil.getImagePath. The isRadius flag is fixed at construction and picks which final argument
 * that call gets.
 */
package com.ixvafen.huijingyigou.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.List;

public class BaseBannerAdapter extends BannerAdapter<String, BaseBannerAdapter.BannerViewHolder> {
    Context ctx;
    /**
     * Defaults to false, so the two-argument constructor always takes the branch that passes 3.
     */
    boolean isRadius = false;

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public BaseBannerAdapter(List<String> mDatas, Context ctx) {
        super(mDatas);
        this.ctx = ctx;
    }

    public BaseBannerAdapter(boolean isRadius, List<String> mDatas, Context ctx) {
        super(mDatas);
        this.ctx = ctx;
        this.isRadius = isRadius;
    }

    //注意，必须设置为match_parent，这个是viewpager2强制要求的
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture to fill the page and trims the overflow, so no empty
        // bands show.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (isRadius) {
            // Only the radius branch passes 9 instead of 3, and it also logs a fixed tag each time
            // a page is bound.
            TextUtil.getImagePath(ctx, data, holder.imageView, 9);
            ToolsUtils.print("yuanjiao", "是的");
        } else
            TextUtil.getImagePath(ctx, data, holder.imageView, 3);
    }
}
