// Stand-in for PhotoPreview (com.wgw.photo.preview), which is not served: a small working replacement with only the members this app calls.
package com.wgw.photo.preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.wgw.photo.preview.interfaces.IFindThumbnailView;
import com.wgw.photo.preview.interfaces.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen image preview: a black dialog with the sources in a swipeable pager and a "n/total"
 * line. A tap on an image closes it.
 */
public class PhotoPreview {
    private final Activity activity;
    private final List<Object> sources;
    private final int defaultShowPosition;
    private final ImageLoader imageLoader;

    private PhotoPreview(Builder builder) {
        activity = builder.activity;
        sources = builder.sources;
        defaultShowPosition = builder.defaultShowPosition;
        imageLoader = builder.imageLoader;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The thumbnail is ignored here: PhotoPreview itself grows the image out of that view and
     * shrinks it back on close, while this stub opens the dialog without animation.
     */
    public void show(View thumbnailView) {
        show();
    }

    /**
     * As with the View overload, the finder is never asked for a view, so nothing animates from
     * the list thumbnails.
     */
    public void show(IFindThumbnailView findThumbnailView) {
        show();
    }

    private void show() {
        if (activity == null || activity.isFinishing() || sources.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        final int total = sources.size();

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Object source = sources.get(position);
                if (imageLoader != null) {
                    imageLoader.onLoadImage(position, source, imageView);
                } else {
                    Glide.with(imageView).load(source).into(imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + total);
            }
        });
        int start = Math.max(0, Math.min(total - 1, defaultShowPosition));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + total);
        indicator.setVisibility(total > 1 ? View.VISIBLE : View.GONE);

        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = (int) (32 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorLp);
        dialog.setContentView(root);
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private final List<Object> sources = new ArrayList<>();
        private int defaultShowPosition;
        private ImageLoader imageLoader;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** 0 shows dots, 1 text; the stand-in always shows "n/total". */
        public Builder indicatorType(int indicatorType) {
            return this;
        }

        public Builder sources(Object... sources) {
            this.sources.clear();
            if (sources != null) {
                this.sources.addAll(Arrays.asList(sources));
            }
            return this;
        }

        public Builder sources(List<?> sources) {
            this.sources.clear();
            if (sources != null) {
                this.sources.addAll(sources);
            }
            return this;
        }

        public Builder defaultShowPosition(int position) {
            defaultShowPosition = position;
            return this;
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public PhotoPreview build() {
            return new PhotoPreview(this);
        }
    }
}
