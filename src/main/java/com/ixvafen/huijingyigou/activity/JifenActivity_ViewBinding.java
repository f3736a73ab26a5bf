/*
 * Binds the points text view of JifenActivity and releases it in unbind; this screen has no click
 * wiring.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds the points header.
 */
public class JifenActivity_ViewBinding implements Unbinder {
  private JifenActivity target;

  public JifenActivity_ViewBinding(JifenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(JifenActivity target, View source) {
    this.target = target;

    // Fails with the description if tv_point is absent or not a TextView.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  /**
   * Throws on a second call; otherwise it clears the target and the one field.
   */
  @Override
  public void unbind() {
    JifenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
  }
}
