/*
 * Holds the SuperPlayerView, found by the player id, that MultipleTypesAdapter loads with a new
 * model on each type-2 bind.
 */
package com.ixvafen.huijingyigou.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvafen.huijingyigou.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    public SuperPlayerView player;

    public VideoHolder(View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.player);
    }
}
