/*
 * Supplies the picture picker library with Glide loads for four places: plain images, the preview,
 * album covers and grid cells. One shared instance comes from createGlideEngine, and each method
 * starts its own Glide request from the given context. The preview load decodes a bitmap and
 * decides only after it arrives which of the two views receives it.
 */
package com.ixvafen.huijingyigou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading for the picture picker, done with Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created on the first createGlideEngine call and returned from then on; the private
     * constructor leaves that method as the only way to get one.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size or transformation is set, so Glide sizes the image to the view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a very tall picture (height over three widths) goes to the zoomable long-image
     * view, any other to the plain image view.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap makes setResource receive a Bitmap, whose width and height decide which view
        // shows it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super.onLoadStarted shows the placeholder before the caller's spinner is turned
                // on.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The spinner is hidden before the null check, so it also ends when the resource
                // is null; a null resource leaves both views as they were.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    // When longImageView is given, exactly one of the two views ends up visible.
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                }
                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                if (eqLongImage && longImageView != null) {
                    // The long view zooms by pinch and by double tap, a double tap animating over
                    // 100 ms, and its minimum scale fills the view the way centre-crop does.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // cachedBitmap passes the decoded bitmap itself rather than a file path.
                    longImageView.setImage(ImageSource.cachedBitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * Album cover: a small square with rounded corners.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) with sizeMultiplier(0.5f) decodes at 90 × 90 px. The crop runs first,
        // then corners of 8 px are rounded on the cropped bitmap.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    /**
     * Grid cell: a centre-cropped thumbnail.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Each cell asks for 200 × 200 px, centre-cropped, so thumbnails stay square and small in
        // memory.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
