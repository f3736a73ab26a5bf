/*
 * Assigns OrderRefundListActivity's tab strip and pager fields from its layout and clears them on
 * unbind; with only the activity given it searches the decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;

public class OrderRefundListActivity_ViewBinding implements Unbinder {
  private OrderRefundListActivity target;

  public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
