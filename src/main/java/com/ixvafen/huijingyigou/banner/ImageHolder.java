/*
 * Row holder for banner pages that finds the picture view once, so binding a page needs no lookup.
 */
package com.ixvafen.huijingyigou.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    /**
     * Null if the inflated layout has no R.id.image.
     */
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        // banner_image and banner_image0 both hold their picture under R.id.image.
        imageView = itemView.findViewById(R.id.image);
    }
}
