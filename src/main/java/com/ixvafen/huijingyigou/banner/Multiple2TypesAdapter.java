/*
 * Banner adapter over BannerImageBean items whose type field picks the page layout.
 * getItemViewType maps the banner position back to a data index and returns that item's type.
 * onCreateHolder inflates banner_image1 into an Image2Holder for type 2 and banner_image0 into an
 * ImageHolder for any other type. onBindView then loads imagePath into the holder's main image
 * with TextUtil.getImagePath.
 */
package com.ixvafen.huijingyigou.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.BannerImageBean;
import com.ixvafen.huijingyigou.utils.TextUtil;

import java.util.List;

public class Multiple2TypesAdapter extends BannerAdapter<BannerImageBean, RecyclerView.ViewHolder> {

    private Context context;

    public Multiple2TypesAdapter(Context context, List<BannerImageBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image0));
        } else if (viewType == 2) {
            return new Image2Holder(BannerUtils.getView(parent, R.layout.banner_image1));
        } else {
            return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image0));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's adapter position into a list index. In loop mode with
        // three items, position 0 maps to index 2 and position 4 maps to index 0, so the extra
        // edge pages take their neighbour's type.
        return getData(getRealPosition(position)).type;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerImageBean data, int position, int size) {
        // Type 2 gets the video cover holder; type 1 and any other type get the image holder.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            default:
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                TextUtil.getImagePath(context, data.imagePath, imageHolder.imageView, 3);
                break;
            case 2:
                Image2Holder video2Holder = (Image2Holder) holder;
                TextUtil.getImagePath(context, data.imagePath, video2Holder.imageView, 3);
                break;
        }
    }
}
