/*
 * Connects a FahuoWuliuActivity to its two edit fields and its submit button, and undoes that in
 * unbind. The submit button is found once, stored as a field of the activity, and given a click
 * listener that calls the activity's no-argument handler.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds the shipping form and wires the submit button to onViewClicked().
 */
public class FahuoWuliuActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it guards against releasing twice.
   */
  private FahuoWuliuActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View tvTijiaoView;

  public FahuoWuliuActivity_ViewBinding(FahuoWuliuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FahuoWuliuActivity_ViewBinding(final FahuoWuliuActivity target, View source) {
    this.target = target;

    View view;
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etDanhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'etDanhao'", EditText.class);
    // The description names both the field and the method, so a missing id shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view itself is not passed on.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the target first, then the activity fields, then the listener; a second call throws
   * before any of this.
   */
  @Override
  public void unbind() {
    FahuoWuliuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etDanhao = null;
    target.tvTijiao = null;

    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
  }
}
