/*
 * Binds BirthdayPopup's annotated fields and click handler to views under a source view, and
 * undoes that on unbind; ButterKnife.bind locates it by its class name. The constructor looks up
 * the close and confirm text views and the year, month and day wheels. Both clicks go through
 * DebouncingOnClickListener to onViewClicked. unbind nulls the target's view fields and removes
 * both click listeners, and it throws if called a second time.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.huijingyigou.R;

public class BirthdayPopup_ViewBinding implements Unbinder {
  private BirthdayPopup target;

  private View closeView;
  private View confirmView;

  /**
   * The popup itself is the root searched for every id.
   */
  public BirthdayPopup_ViewBinding(BirthdayPopup target) {
    this(target, target);
  }

  public BirthdayPopup_ViewBinding(BirthdayPopup target, View source) {
    this.target = target;

    View view;
    // A missing id fails immediately, and the error message carries this description.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // The view is kept so unbind can clear its listener later.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelView.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelView.class);
    target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'wheelDay'", WheelView.class);
  }

  @Override
  public void unbind() {
    BirthdayPopup target = this.target;
    // target is set to null on the first unbind, so repeating it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvConfirm = null;
    target.wheelYear = null;
    target.wheelMonth = null;
    target.wheelDay = null;

    // The listeners are removed so the views stop forwarding clicks to the unbound popup.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
