/*
 * Connects QianbaoActivity's view fields and click handler to its layout. The constructor first
 * lets MyRecycleViewActivity_ViewBinding bind the base class fields. It then looks up each view by
 * id, checks its type and stores it on the activity, and gives the back icon and tv_tixian a
 * debounced listener that forwards to onViewClicked. unbind reverses this by clearing the activity
 * fields and listeners, then calls the base unbind; it may run only once.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class QianbaoActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding{

  /**
   * Non-null while bound and set to null in unbind, which is how a second unbind is detected.
   */
  private QianbaoActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View ivMyFanhuiClickView;
  private View tvTixianClickView;

  @UiThread
  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
    // Base fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error. castView then fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_jinrishouyi, "field 'tvJinrishouyi'", TextView.class);
    target.tvLeijishouyi = Utils.findRequiredViewAsType(source, R.id.tv_leijishouyi, "field 'tvLeijishouyi'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvMoneyKe = Utils.findRequiredViewAsType(source, R.id.tv_money_ke, "field 'tvMoneyKe'", TextView.class);
    target.tvMoneyDai = Utils.findRequiredViewAsType(source, R.id.tv_money_dai, "field 'tvMoneyDai'", TextView.class);
    target.tvMoneyYi = Utils.findRequiredViewAsType(source, R.id.tv_money_yi, "field 'tvMoneyYi'", TextView.class);
  }

  @Override
  public void unbind() {
    QianbaoActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.tvJinrishouyi = null;
    target.tvLeijishouyi = null;
    target.llHead = null;
    target.coolapsingToolbar = null;
    target.appBar = null;
    target.recycleView = null;
    target.tvTixian = null;
    target.rlHeader = null;
    target.tabLayout = null;
    target.tvMoneyKe = null;
    target.tvMoneyDai = null;
    target.tvMoneyYi = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    ivMyFanhuiClickView.setOnClickListener(null);
    ivMyFanhuiClickView = null;
    tvTixianClickView.setOnClickListener(null);
    tvTixianClickView = null;

    // Base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
