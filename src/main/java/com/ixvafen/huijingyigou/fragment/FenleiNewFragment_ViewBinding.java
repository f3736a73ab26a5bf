/*
 * Connects FenleiNewFragment's annotated fields to views found by id in the given root view. Taps
 * on the search text go to onViewClicked through a debouncing listener. unbind() reverses this
 * once: it clears every field and the listener, and throws if called again.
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

public class FenleiNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private FenleiNewFragment target;

  /**
   * Kept only so unbind() can remove the click listener after the fragment's fields are cleared.
   */
  private View tvSearchView;

  @UiThread
  public FenleiNewFragment_ViewBinding(final FenleiNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleViewLeft = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recycleViewLeft'", RecyclerView.class);
    target.recycleViewGood = Utils.findRequiredViewAsType(source, R.id.recycle_view_good, "field 'recycleViewGood'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenleiNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.tvSearch = null;
    target.recycleViewLeft = null;
    target.recycleViewGood = null;
    target.tabLayout = null;
    target.viewpager = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
