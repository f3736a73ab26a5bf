/*
 * Banner adapter for DataBean items that mixes image, video and caption pages. getItemViewType
 * reads each item's viewType, and onCreateHolder inflates banner_image, banner_video or
 * banner_title into the matching holder, falling back to the image layout for unknown types.
 * onBindView fills each holder by the same number: the image path for type 1, a paused
 * SuperPlayerView for type 2, and caption text on a theme_black background for type 3.
 */
package com.ixvafen.huijingyigou.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {

    private Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            }
            case 2: {
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            }
            case 3: {
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
            }
            default: {
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads viewType from the data index behind this position. The Integer is unboxed here, so
        // every DataBean needs a non-null viewType.
        return getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                // Image pages hand imageUrl to the view-loading helper with 2 as the final
                // argument.
                TextUtil.getImagePath(context, data.imageUrl, imageHolder.imageView, 2);
                break;
            case 2:
                // Every bind builds a new SuperPlayerModel and loads it on the holder's player,
                // held paused: the banner binds neighbouring and loop pages before they show, so a
                // video plays only when the viewer taps it.
                VideoHolder videoHolder = (VideoHolder) holder;
                SuperPlayerModel playerModel = new SuperPlayerModel();
                // The one-argument getImagePath overload returns a string for the player rather
                // than loading into a view.
                playerModel.url = TextUtil.getImagePath(data.imageUrl);
                ToolsUtils.print("videoUrl", playerModel.url);
                videoHolder.player.playWithModel(playerModel);
                videoHolder.player.onPause();
                break;
            case 3:
                TitleHolder titleHolder = (TitleHolder) holder;
                // Caption pages show only the title; imageUrl is not read for them.
                titleHolder.title.setText(data.title);
                titleHolder.title.setBackgroundColor(context.getResources().getColor(R.color.theme_black));
                break;
        }
    }
}
