/*
 * Holds the two image views of a type-2 banner page inflated from banner_image1, the cover picture
 * and the bofang overlay, both looked up by id.
 */
package com.ixvafen.huijingyigou.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;

public class Image2Holder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView bofang;

    public Image2Holder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        bofang = itemView.findViewById(R.id.iv_bofang);
    }
}
