/*
 * Wires the views of VipActivity's layout into its fields and sends clicks on three of them to its
 * onViewClicked method. A constructor looks up each required view under a root view and stores it
 * on the activity. For each clickable view it also keeps its own reference, so the listener can be
 * removed later. unbind reverses this: it clears the activity's view fields and detaches the three
 * listeners, and it may run only once per instance.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private VipActivity target;

  /**
   * Held only so unbind can detach the click listener from this view; the same holds for the two
   * View fields below.
   */
  private View view7f0900fb;

  private View view7f090669;

  private View view7f09028a;

  /**
   * Uses the window's decor view as the root, so each id is searched across the activity's whole
   * view tree; the content view must already be set.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view
    // has the wrong class, so a layout missing any of these views fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    view7f0900fb = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // All three clickable views share onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xufei, "field 'tvXufei' and method 'onViewClicked'");
    target.tvXufei = Utils.castView(view, R.id.tv_xufei, "field 'tvXufei'", TextView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShiyongmendianNum = Utils.findRequiredViewAsType(source, R.id.tv_shiyongmendian_num, "field 'tvShiyongmendianNum'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f090669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is cleared on the next line, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.rlHeader = null;
    target.tvVipName = null;
    target.tvXufei = null;
    target.tvShiyongmendianNum = null;
    target.tvEndTime = null;
    target.llVip = null;
    target.recycleView = null;
    target.tvMoney = null;
    target.tvBuy = null;
    target.llContent = null;

    // Each anonymous listener captures target, so removing it stops these views from holding on to
    // the activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090669.setOnClickListener(null);
    view7f090669 = null;
  }
}
