/*
 * Feeds a banner carousel. Each ImgsBean becomes a page from banner_image_title_num, with its pic
 * loaded into the image and a counter showing page number over total. The holder finds both views
 * once, when it is created, and onBindView only fills them.
 */
package com.ixvafen.huijingyigou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.ImgsBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

import java.util.List;

public class ImageTitleNumAdapter extends BannerAdapter<ImgsBean, ImageTitleNumAdapter.BannerViewHolder> {

    public ImageTitleNumAdapter(List<ImgsBean> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because a RecyclerView adds holder views itself and rejects views
        // already attached to a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImgsBean data, int position, int size) {

        // Images load with the application context from BaseApp rather than the parent view's
        // context.
        TextUtil.getImagePath(BaseApp.getContext(),data.pic,holder.imageView,2);

        // The position is zero-based, so for position 2 of 5 pages this shows "3/5".
        holder.numIndicator.setText((position+1) + "/" + size);//显示角标
    }

    /**
     * Caches the image and counter views at creation so each bind avoids findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
}
