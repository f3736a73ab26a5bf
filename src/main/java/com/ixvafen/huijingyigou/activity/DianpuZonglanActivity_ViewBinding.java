/*
 * Binds DianpuZonglanActivity's header, totals, loading and no-network views, and routes back-icon
 * clicks to its onViewClicked. It builds on MyRecycleViewActivity_ViewBinding, whose constructor
 * runs first for the inherited bindings. unbind clears this class's fields and listener, then
 * hands off to the superclass, in the reverse order of construction.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class DianpuZonglanActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * This reference is separate from the superclass's own, and it serves as this class's guard in
   * unbind.
   */
  private DianpuZonglanActivity target;

  private View ivMyFanhuiView;

  public DianpuZonglanActivity_ViewBinding(DianpuZonglanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianpuZonglanActivity_ViewBinding(final DianpuZonglanActivity target, View source) {
    // The superclass binds first, so a missing inherited id throws before any of the lookups below
    // run.
    super(target, source);

    this.target = target;

    View view;
    // A single View is both cast into the field and used as the click source, and it is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler checks the id and finishes the screen for this view.
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned and carry no listeners, so unbind just nulls them.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalFenrun = Utils.findRequiredViewAsType(source, R.id.tv_total_fenrun, "field 'tvTotalFenrun'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DianpuZonglanActivity target = this.target;
    // A second unbind throws here, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.rlHeader = null;
    target.llNoNetwork = null;
    target.tvTotal = null;
    target.tvTotalFenrun = null;
    target.llHead = null;
    target.coolapsingToolbar = null;
    target.appBar = null;
    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are already
    // nulled.
    ivMyFanhuiView.setOnClickListener(null);
    ivMyFanhuiView = null;

    // Clearing the inherited bindings is delegated to the superclass only after this class's own
    // are cleared.
    super.unbind();
  }
}
