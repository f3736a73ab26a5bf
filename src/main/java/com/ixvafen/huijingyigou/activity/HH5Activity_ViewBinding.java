/*
 * Binds the single content container of HH5Activity and releases it in unbind. No click listeners
 * are set, so only the field and the target reference need clearing.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds only fl_content, the container that AgentWeb attaches its web view to.
 */
public class HH5Activity_ViewBinding implements Unbinder {
  private HH5Activity target;

  public HH5Activity_ViewBinding(HH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HH5Activity_ViewBinding(HH5Activity target, View source) {
    this.target = target;

    // Fails with the description if fl_content is absent or not a FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  /**
   * A second call throws; otherwise it clears the reference and then the field.
   */
  @Override
  public void unbind() {
    HH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
