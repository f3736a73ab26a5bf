/*
 * Sets up a looping image banner in one call: the adapter, a dot indicator, a 3000 ms turn and
 * autoplay.
 */
package com.ixvafen.huijingyigou.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ixvafen.huijingyigou.banner.BaseNewBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * Banner of the home page: server image paths that turn every 3 s, with dots below.
 */
public class BannerHomeUtil {

    /**
     * @param isRadius true rounds the image corners more (see BaseNewBannerAdapter)
     */
    public static void initImg(Banner banner, List<String> imgs, boolean isRadius) {
        Context context = banner.getContext();
        // Only an Activity or other LifecycleOwner context gets the lifecycle observer, which
        // starts and stops the banner with its owner; any other context gets no observer.
        if (context instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) context);
        }
        // setAdapter returns the banner, which lets the settings after it chain.
        banner.setAdapter(new BaseNewBannerAdapter(isRadius, imgs, context))
                .setIndicator(new CircleIndicator(context))
                .setLoopTime(3000)
                .isAutoLoop(true);
    }
}
