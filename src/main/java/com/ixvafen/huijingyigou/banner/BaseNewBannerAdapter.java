/*
 * Binds a list of image path strings to banner pages built as full-size FangImageView instances
 * with FIT_CENTER scaling. Each bind passes the page's path to TextUtil.getImagePath, with 9 or 3
 * as the last argument depending on the isRadius flag set at construction. Apart from the view
 * class and scale type, it matches BaseBannerAdapter without that adapter's log line.
 */
package com.ixvafen.huijingyigou.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.FangImageView;

import java.util.List;

public class BaseNewBannerAdapter extends BannerAdapter<String, BaseNewBannerAdapter.BannerViewHolder> {
    Context ctx;
    boolean isRadius = false;

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * This form leaves isRadius false, so every page takes the branch that passes 3.
     */
    public BaseNewBannerAdapter(List<String> mDatas, Context ctx) {
        super(mDatas);
        this.ctx = ctx;
    }

    public BaseNewBannerAdapter(boolean isRadius, List<String> mDatas, Context ctx) {
        super(mDatas);
        this.ctx = ctx;
        this.isRadius = isRadius;
    }

    //注意，必须设置为match_parent，这个是viewpager2强制要求的
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new FangImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The whole picture stays visible and is scaled to fit inside the page rather than
        // cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (isRadius) {
            TextUtil.getImagePath(ctx, data, holder.imageView, 9);
        } else
            TextUtil.getImagePath(ctx, data, holder.imageView, 3);
    }
}
