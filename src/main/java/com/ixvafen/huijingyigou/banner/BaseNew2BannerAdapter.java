/*
 * Shows BannerImageBean items as banner pages, reading only each bean's imagePath. Pages are
 * FangImageView instances that match the parent and use FIT_CENTER scaling. onBindView hands the
 * path to TextUtil.getImagePath with 9 when isRadius was set at construction and 3 otherwise.
 */
package com.ixvafen.huijingyigou.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.huijingyigou.bean.BannerImageBean;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.FangImageView;

import java.util.List;

public class BaseNew2BannerAdapter extends BannerAdapter<BannerImageBean, BaseNew2BannerAdapter.BannerViewHolder> {
    Context ctx;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    boolean isRadius = false;

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public BaseNew2BannerAdapter(List<BannerImageBean> mDatas, Context ctx) {
        super(mDatas);
        this.ctx = ctx;
    }

    public BaseNew2BannerAdapter(boolean isRadius, List<BannerImageBean> mDatas, Context ctx) {
        super(mDatas);
        this.ctx = ctx;
        this.isRadius = isRadius;
    }

    //注意，必须设置为match_parent，这个是viewpager2强制要求的
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new FangImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole picture visible, which leaves bands at the sides or at top
        // and bottom when its shape differs from the page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerImageBean data, int position, int size) {
        if (isRadius) {
            // The bean is dereferenced directly, so a null entry in the list throws here.
            TextUtil.getImagePath(ctx, data.imagePath, holder.imageView, 9);
        } else
            TextUtil.getImagePath(ctx, data.imagePath, holder.imageView, 3);
    }
}
