/*
 * Attaches the team screen's views to the matching TeamActivity fields and sends clicks on the
 * back arrow to onViewClicked. The constructor finds each view by id, casts it to the field's type
 * and assigns it. It stores the back view so unbind can remove its listener. unbind nulls every
 * field and may be called only once.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  private View view7f090152;

  public TeamActivity_ViewBinding(TeamActivity target) {
    // The decor view is the lookup root, so all ids must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and the method if the id is missing, so a layout
    // change shows up when the screen opens rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    view7f090152 = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // double tap calls finishActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no arguments, matching the parameterless onViewClicked declared
        // on the activity.
        target.onViewClicked();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
    target.tvZongrenshu = Utils.findRequiredViewAsType(source, R.id.tv_zongrenshu, "field 'tvZongrenshu'", TextView.class);
    target.tvZongdingdan = Utils.findRequiredViewAsType(source, R.id.tv_zongdingdan, "field 'tvZongdingdan'", TextView.class);
    target.tvZongyeji = Utils.findRequiredViewAsType(source, R.id.tv_zongyeji, "field 'tvZongyeji'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.ivHead = null;
    target.ivHuiyuan = null;
    target.tvZongrenshu = null;
    target.tvZongdingdan = null;
    target.tvZongyeji = null;
    target.llHead = null;
    target.coolapsingToolbar = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewpager = null;
    target.rlHeader = null;
    target.tvNickname = null;
    target.tvLevel = null;

    // Detaches the listener, since it keeps a reference to the activity through its captured
    // target.
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
  }
}
