/*
 * Binds HomeFragment's view fields to views in the given root by id. Three clickable views (the
 * tiyandian row, the tongzhi icon and the search text) are wired to a single onViewClicked(View)
 * handler through debouncing listeners. Each listener passes the tapped view along, so the handler
 * must tell the sources apart by that argument. unbind() nulls every field, removes the three
 * listeners and clears its own target, so a second call throws IllegalStateException. Views bound
 * only as fields get no listener.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.ixvafen.huijingyigou.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holding target here is how unbind() detects a repeat call; it is nulled on the first one.
   */
  private HomeFragment target;

  /**
   * Each of these three views is kept only so unbind() can remove its click listener after the
   * fragment's fields are cleared.
   */
  private View llTiyandianView;

  private View ivTongzhiView;

  private View tvSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is missing from the layout or the view has another
    // type, so layout changes break at bind time instead of on first use.
    target.tvTiyandian = Utils.findRequiredViewAsType(source, R.id.tv_tiyandian, "field 'tvTiyandian'", TextView.class);
    // For click targets, the raw view is found first and then cast for the field, and that same
    // view receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_tiyandian, "field 'llTiyandian' and method 'onViewClicked'");
    target.llTiyandian = Utils.castView(view, R.id.ll_tiyandian, "field 'llTiyandian'", LinearLayout.class);
    llTiyandianView = view;
    // The tapped view p0 is forwarded to the handler; debouncing drops a second tap that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the row above: field, kept view and listener, with all three listeners
    // calling the same method.
    view = Utils.findRequiredView(source, R.id.iv_tongzhi, "field 'ivTongzhi' and method 'onViewClicked'");
    target.ivTongzhi = Utils.castView(view, R.id.iv_tongzhi, "field 'ivTongzhi'", ImageView.class);
    ivTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    // The search text is the third click source; the edit text above is a field only, with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on all views are field-only bindings: tabs, banner, lists, refresh layout, pager,
    // marquee, animation and loading containers.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleViewTechan = Utils.findRequiredViewAsType(source, R.id.recycle_view_techan, "field 'recycleViewTechan'", RecyclerView.class);
    target.recycleViewZhubao = Utils.findRequiredViewAsType(source, R.id.recycle_view_zhubao, "field 'recycleViewZhubao'", RecyclerView.class);
    target.recycleViewGood = Utils.findRequiredViewAsType(source, R.id.recycle_view_good, "field 'recycleViewGood'", RecyclerView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.viewPagerTechan = Utils.findRequiredViewAsType(source, R.id.viewPager_techan, "field 'viewPagerTechan'", ViewPager.class);
    target.recycleViewBottom = Utils.findRequiredViewAsType(source, R.id.recycle_view_bottom, "field 'recycleViewBottom'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTechan = Utils.findRequiredViewAsType(source, R.id.ll_techan, "field 'llTechan'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiyandian = null;
    target.llTiyandian = null;
    target.ivTongzhi = null;
    target.etSearchkey = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.banner = null;
    target.recycleViewTechan = null;
    target.recycleViewZhubao = null;
    target.recycleViewGood = null;
    target.rlHeader = null;
    target.smartLayout = null;
    target.viewPagerTechan = null;
    target.recycleViewBottom = null;
    target.llBottom = null;
    target.llTechan = null;
    target.marqueeView = null;
    target.lottieView = null;
    target.llLoading = null;
    target.llTop = null;

    // Listeners are removed through the views held by this binder, since the fragment's fields are
    // already null at this point.
    llTiyandianView.setOnClickListener(null);
    llTiyandianView = null;
    ivTongzhiView.setOnClickListener(null);
    ivTongzhiView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
