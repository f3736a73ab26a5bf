/*
 * Binds AddressPopup's annotated view fields and click handler to views under a source view, and
 * undoes that on unbind; ButterKnife.bind finds this class by its name. The constructor looks up
 * the close and confirm text views and the three wheels. Both click listeners are routed through
 * DebouncingOnClickListener to onViewClicked. unbind clears the target's fields and detaches both
 * listeners, and may run only once.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.huijingyigou.R;

public class AddressPopup_ViewBinding implements Unbinder {
  private AddressPopup target;

  private View closeView;
  private View confirmView;

  /**
   * The popup itself serves as the root for the view lookups.
   */
  public AddressPopup_ViewBinding(AddressPopup target) {
    this(target, target);
  }

  public AddressPopup_ViewBinding(AddressPopup target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the error message uses this description.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
    target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
    target.wheel3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'wheel3'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressPopup target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.wheel1 = null;
    target.wheel2 = null;
    target.wheel3 = null;
    target.tvConfirm = null;

    // The listeners are detached so the views no longer call back into the cleared popup.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
