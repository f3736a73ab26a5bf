/*
 * Connects StoreQianbaoActivity's annotated fields to views in a root view and routes six of those
 * views to its onViewClicked. The constructor looks up each id, checks its type and stores it in
 * the matching target field. For clickable ids it also keeps the view in a private field and sets
 * a DebouncingOnClickListener on it. unbind reverses this: it nulls every target field, removes
 * the six listeners and forgets the target, so a second call throws.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

/**
 * View binding for {@link StoreQianbaoActivity}.
 */
public class StoreQianbaoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private StoreQianbaoActivity target;

    /**
     * Each of these six fields holds one clickable view, so unbind can remove its listener without
     * another lookup.
     */
    private View view2131296594;
    private View view2131296747;
    private View view2131297238;
    private View view2131297270;
    private View view2131297386;
    private View view2131297346;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout; that layout must already be in the window or the lookups fail.
     */
    public StoreQianbaoActivity_ViewBinding(StoreQianbaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreQianbaoActivity_ViewBinding(final StoreQianbaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the root, and its message names the
        // field and method so the failure points at the annotation.
        view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
        // castView throws at bind time if the view is not an ImageView, rather than failing later
        // when the field is used.
        target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
        view2131296594 = view;
        // The debounced listener ignores a further click that arrives before the previous one has
        // been released on the main thread, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
        target.llTixian = Utils.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
        target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
        target.llTuandui = Utils.findRequiredViewAsType(source, R.id.ll_tuandui, "field 'llTuandui'", LinearLayout.class);
        target.llShangjia = Utils.findRequiredViewAsType(source, R.id.ll_shangjia, "field 'llShangjia'", LinearLayout.class);
        target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The four earnings text views follow the same pattern, each forwarding to the single
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_huiyuan_shouyi, "field 'tvHuiyuanShouyi' and method 'onViewClicked'");
        target.tvHuiyuanShouyi = Utils.castView(view, R.id.tv_huiyuan_shouyi, "field 'tvHuiyuanShouyi'", TextView.class);
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mendian_shouyi, "field 'tvMendianShouyi' and method 'onViewClicked'");
        target.tvMendianShouyi = Utils.castView(view, R.id.tv_mendian_shouyi, "field 'tvMendianShouyi'", TextView.class);
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tuandui_shouyi, "field 'tvTuanduiShouyi' and method 'onViewClicked'");
        target.tvTuanduiShouyi = Utils.castView(view, R.id.tv_tuandui_shouyi, "field 'tvTuanduiShouyi'", TextView.class);
        view2131297386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shangjia_shouyi, "field 'tvShangjiaShouyi' and method 'onViewClicked'");
        target.tvShangjiaShouyi = Utils.castView(view, R.id.tv_shangjia_shouyi, "field 'tvShangjiaShouyi'", TextView.class);
        view2131297346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreQianbaoActivity target = this.target;
        // Guards against a second unbind, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyFanhui = null;
        target.rlHeader = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvJifen = null;
        target.llTixian = null;
        target.llHuiyuan = null;
        target.llMendian = null;
        target.llTuandui = null;
        target.llShangjia = null;
        target.coolapsingToolbar = null;
        target.tabLayout = null;
        target.appBar = null;
        target.viewpager = null;
        target.tvHuiyuanShouyi = null;
        target.tvMendianShouyi = null;
        target.tvTuanduiShouyi = null;
        target.tvShangjiaShouyi = null;

        // Removing each listener drops the view's reference to its anonymous listener, which holds
        // the target activity.
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131297386.setOnClickListener(null);
        view2131297386 = null;
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
    }
}
