/*
 * ButterKnife binding for AddressActivity: the constructor finds the list and the add button in
 * the given root view, stores them in the activity's fields and routes add-button clicks to
 * onViewClicked; unbind reverses all of this once.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvAddView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvAdd = null;

    // Removing the listener stops the button from reaching the activity through the anonymous
    // class.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
