/*
 * Binds TijiaoChenggongActivity's status text and submit button from a root view and forwards
 * submit clicks through a debouncing listener to onViewClicked. unbind nulls both fields and
 * detaches the listener; calling it a second time throws IllegalStateException.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class TijiaoChenggongActivity_ViewBinding implements Unbinder {
  private TijiaoChenggongActivity target;

  private View tvSubmitView;

  public TijiaoChenggongActivity_ViewBinding(TijiaoChenggongActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TijiaoChenggongActivity_ViewBinding(final TijiaoChenggongActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is held so unbind can remove its click listener.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TijiaoChenggongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind be caught by the null check above.
    this.target = null;

    target.tvStatus = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
