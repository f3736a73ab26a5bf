/*
 * Fills six view fields of the fragment from its root view and keeps the search button so its
 * listener can be undone later. unbind nulls the fields and removes that listener, and may run
 * only once.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;

/**
 * Binds the category page; tv_search goes to onViewClicked().
 * The fragment binds against its inflated root view, so there is no one-argument constructor.
 */
public class FenleiFragment_ViewBinding implements Unbinder {
  private FenleiFragment target;

  /**
   * Kept so unbind can remove the click listener after the field itself is nulled.
   */
  private View tvSearchView;

  @UiThread
  public FenleiFragment_ViewBinding(final FenleiFragment target, View source) {
    this.target = target;

    View view;
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    // Found as a plain View first so the same object can take the listener below; castView then
    // throws IllegalStateException if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // ButterKnife's debouncing drops a click that arrives before the main thread has handled the
    // previous one, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup throws IllegalStateException if its id is missing or the view has
    // another type.
    target.recycleViewLeft = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recycleViewLeft'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recycleViewGood = Utils.findRequiredViewAsType(source, R.id.recycle_view_good, "field 'recycleViewGood'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenleiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.tvSearch = null;
    target.recycleViewLeft = null;
    target.tabLayout = null;
    target.recycleViewGood = null;
    target.viewpager = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
