/*
 * Fills YaoqingHaoyouActivity's four view fields from its layout and forwards clicks on tv_save to
 * onViewClicked, which takes no arguments. unbind clears the fields and the listener, and it
 * throws if called a second time.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class YaoqingHaoyouActivity_ViewBinding implements Unbinder {
  private YaoqingHaoyouActivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_save.
   */
  private View view7f09068e;

  public YaoqingHaoyouActivity_ViewBinding(YaoqingHaoyouActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YaoqingHaoyouActivity_ViewBinding(final YaoqingHaoyouActivity target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    // Found and cast in two steps because the same view is both a field and a click source; a
    // missing or wrongly typed view throws here.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f09068e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YaoqingHaoyouActivity target = this.target;
    // target is cleared on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.tvCode = null;
    target.llSave = null;
    target.tvSave = null;

    // Removing the listener drops its captured reference to the activity.
    view7f09068e.setOnClickListener(null);
    view7f09068e = null;
  }
}
