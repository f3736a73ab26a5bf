/*
 * Configures a product banner from a list of BannerImageBean in one static call, using
 * Multiple2TypesAdapter and NumberIndicator.
 */
package com.ixvafen.huijingyigou.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ixvafen.huijingyigou.banner.Multiple2TypesAdapter;
import com.ixvafen.huijingyigou.banner.NumberIndicator;
import com.ixvafen.huijingyigou.bean.BannerImageBean;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Banner of the product page: images (type 1) and a video cover (type 2), with a "n/total"
 * indicator. It does not turn by itself, so the video cover stays until the user swipes.
 */
public class BannerUtil {

    public static void mymultipleInit(Banner banner, List<BannerImageBean> list) {
        Context context = banner.getContext();
        // The lifecycle observer is added only when the view's context is a LifecycleOwner, so
        // only then does the banner follow that owner's start and stop.
        if (context instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) context);
        }
        banner.setAdapter(new Multiple2TypesAdapter(context, list))
                .setIndicator(new NumberIndicator(context))
                .isAutoLoop(false);
    }
}
