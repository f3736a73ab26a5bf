/*
 * Holds the caption TextView of a type-3 banner page, found by the bannerTitle id in the inflated
 * item view.
 */
package com.ixvafen.huijingyigou.banner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.bannerTitle);
    }
}
