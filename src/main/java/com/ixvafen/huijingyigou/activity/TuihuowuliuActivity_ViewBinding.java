/*
 * Binds the three input fields, the phone text and the submit text of a TuihuowuliuActivity from a
 * source root. Debounced clicks on the submit text are routed to target.onViewClicked(). unbind
 * clears the fields and the listener, and it throws if called a second time.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class TuihuowuliuActivity_ViewBinding implements Unbinder {
  private TuihuowuliuActivity target;

  /**
   * Held separately because unbind nulls the activity's field before it removes the listener.
   */
  private View tvTijiaoView;

  public TuihuowuliuActivity_ViewBinding(TuihuowuliuActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TuihuowuliuActivity_ViewBinding(final TuihuowuliuActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here at bind time, naming the field.
    target.etDanhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'etDanhao'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TuihuowuliuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDanhao = null;
    target.etCompany = null;
    target.tvTel = null;
    target.etDesc = null;
    target.tvTijiao = null;

    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
  }
}
