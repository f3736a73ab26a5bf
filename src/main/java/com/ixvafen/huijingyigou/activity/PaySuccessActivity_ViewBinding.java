/*
 * Binder for PaySuccessActivity. The constructor assigns four text fields and the view-order
 * button by id, and routes the button's debounced click to the no-argument onViewClicked. unbind
 * clears those fields, detaches the single listener, and throws if it is called again.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvViewOrderClickView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with the quoted
   * field description.
   */
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayMothod = Utils.findRequiredViewAsType(source, R.id.tv_pay_mothod, "field 'tvPayMothod'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_order, "field 'tvViewOrder' and method 'onViewClicked'");
    target.tvViewOrder = Utils.castView(view, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
    tvViewOrderClickView = view;
    // The click view is not passed on because the target method takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // target set to null marks the bindings as cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvPayMothod = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvViewOrder = null;

    // The listener is detached so the button no longer holds the activity through the anonymous
    // listener.
    tvViewOrderClickView.setOnClickListener(null);
    tvViewOrderClickView = null;
  }
}
