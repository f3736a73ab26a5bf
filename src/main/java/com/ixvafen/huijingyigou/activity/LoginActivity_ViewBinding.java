/*
 * Connects LoginActivity to its fourteen views and sends six of them to the activity's single
 * onViewClicked(View) handler. Each clickable view is found once. It then goes into the activity
 * field, into a field here for later release, and gets a debounced listener that passes the
 * clicked view on. The protocol text view is bound without a listener. unbind clears the target,
 * then every activity field, and then detaches the six listeners. It may run only once.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binding for LoginActivity. The two tabs, the code button, the submit button and the two links
 * all route to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it marks the binding as released.
   */
  private LoginActivity target;

  /**
   * These six fields exist only so unbind can remove their listeners; the activity fields point at
   * the same views.
   */
  private View tvTabPasswordView;
  private View tvTabCodeView;
  private View tvGetCodeView;
  private View tvLoginView;
  private View tvForgetView;
  private View tvRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups follow the layout's field order; any missing or mistyped view stops binding with the
   * field's description.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // Each clickable view is looked up untyped, then cast for the field, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_tab_password, "field 'tvTabPassword' and method 'onViewClicked'");
    target.tvTabPassword = Utils.castView(view, R.id.tv_tab_password, "field 'tvTabPassword'", TextView.class);
    tvTabPasswordView = view;
    // Every listener passes the clicked view on, because one handler serves all six ids and
    // chooses by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_code, "field 'tvTabCode' and method 'onViewClicked'");
    target.tvTabCode = Utils.castView(view, R.id.tv_tab_code, "field 'tvTabCode'", TextView.class);
    tvTabCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field is bound whatever the mode; setMode decides only which rows are visible.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The get-code button is also the view whose text the activity's countdown updates.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The submit button serves login and reset alike; the activity decides by its current mode.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener here; its click spans come from the activity's SpanUtils setup.
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  /**
   * Throws on a second call before anything is cleared.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen activity fields, including the views that have no listener.
    target.tvTitle = null;
    target.llTab = null;
    target.tvTabPassword = null;
    target.tvTabCode = null;
    target.etPhone = null;
    target.llCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llPassword = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.tvXieyi = null;

    // Detaching the listeners breaks the link from each view back to the activity through the
    // anonymous classes.
    tvTabPasswordView.setOnClickListener(null);
    tvTabPasswordView = null;
    tvTabCodeView.setOnClickListener(null);
    tvTabCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
