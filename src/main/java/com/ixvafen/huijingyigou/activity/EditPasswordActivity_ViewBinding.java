/*
 * Connects an EditPasswordActivity to the views of its layout and later disconnects it. The
 * constructor looks up every required view under a root view, fills the activity's fields, and
 * routes both clickable views to one handler. unbind reverses this and may run only once. The
 * fields stored here exist only so that unbind can detach the listeners it added.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds the change-password form; tv_get_code and tv_queding go to onViewClicked(View).
 */
public class EditPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null marks the binding as already
   * released.
   */
  private EditPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field tvGetCode holds the same
   * view.
   */
  private View tvGetCodeView;

  private View tvQuedingView;

  /**
   * Convenience entry for an activity whose content view is already set; without it, the lookups
   * below cannot find the views.
   */
  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent from the layout
    // or the view has another type, so a layout change shows up at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so a double tap
    // does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can tell the get-code button from
        // the confirm button by its id.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    // The confirm button reuses the same handler; the activity's onViewClicked(View) must accept
    // both ids.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snackLayout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snackLayout'", LinearLayout.class);
  }

  /**
   * A subclass overriding this must call super, or the base fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPasswordActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.llCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etPassword1 = null;
    target.tvQueding = null;
    target.snackLayout = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer keep it reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
