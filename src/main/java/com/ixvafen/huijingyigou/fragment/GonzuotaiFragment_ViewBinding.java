/*
 * Binds GonzuotaiFragment's eight view fields to views in the given root by id. The wallet row is
 * wired to onViewClicked through a debouncing listener. unbind() clears the fields and that
 * listener once, and throws on a repeat call.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;

public class GonzuotaiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here marks the bindings as already released.
   */
  private GonzuotaiFragment target;

  /**
   * The wallet row has a click binding but no field in the fragment, so this is the only reference
   * kept for removing its listener.
   */
  private View llWalletView;

  @UiThread
  public GonzuotaiFragment_ViewBinding(final GonzuotaiFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view type does not match, so a mismatch with
    // the fragment's layout surfaces when binding.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOrderNumer = Utils.findRequiredViewAsType(source, R.id.tv_order_numer, "field 'tvOrderNumer'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    // Looked up without a cast, because only the click handler needs it.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    // The debouncing listener drops repeat taps arriving before the previous one is handled, so a
    // double tap opens the wallet screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GonzuotaiFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvOrderNumer = null;
    target.llDetail = null;
    target.coolapsingToolbar = null;
    target.tabLayout = null;
    target.appbarLayout = null;
    target.viewpager = null;
    target.tvWallet = null;

    // The listener is removed through the view held here, since the fragment has no field for this
    // row.
    llWalletView.setOnClickListener(null);
    llWalletView = null;
  }
}
