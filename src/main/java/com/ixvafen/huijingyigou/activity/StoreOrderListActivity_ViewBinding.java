/*
 * Looks up the order list's tab strip and pager, stores them in the activity's fields, and clears
 * them again on unbind.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;

/**
 * Binds tabLayout and viewpager, as OrderListActivity_ViewBinding does.
 */
public class StoreOrderListActivity_ViewBinding implements Unbinder {
  private StoreOrderListActivity target;

  public StoreOrderListActivity_ViewBinding(StoreOrderListActivity target) {
    // Without a given source, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrderListActivity_ViewBinding(StoreOrderListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreOrderListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
