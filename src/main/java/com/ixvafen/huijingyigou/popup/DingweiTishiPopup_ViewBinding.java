/*
 * Wires a DingweiTishiPopup to its layout. It finds the tv_dingwei_open and tv_not_open text views
 * under a source view, stores them in the popup's fields, and sends clicks on both to the popup's
 * one onViewClicked, which tells them apart by view. The views are also kept here so unbind can
 * detach their listeners later.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class DingweiTishiPopup_ViewBinding implements Unbinder {
  private DingweiTishiPopup target;

  private View tvDingweiOpenView;

  private View tvNotOpenView;

  @UiThread
  public DingweiTishiPopup_ViewBinding(DingweiTishiPopup target) {
    // The popup itself is used as the root that is searched for the child views.
    this(target, target);
  }

  @UiThread
  public DingweiTishiPopup_ViewBinding(final DingweiTishiPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // renamed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_dingwei_open, "field 'tvDingweiOpen' and method 'onViewClicked'");
    target.tvDingweiOpen = Utils.castView(view, R.id.tv_dingwei_open, "field 'tvDingweiOpen'", TextView.class);
    tvDingweiOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_open, "field 'tvNotOpen' and method 'onViewClicked'");
    target.tvNotOpen = Utils.castView(view, R.id.tv_not_open, "field 'tvNotOpen'", TextView.class);
    tvNotOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DingweiTishiPopup target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDingweiOpen = null;
    target.tvNotOpen = null;

    tvDingweiOpenView.setOnClickListener(null);
    tvDingweiOpenView = null;
    tvNotOpenView.setOnClickListener(null);
    tvNotOpenView = null;
  }
}
