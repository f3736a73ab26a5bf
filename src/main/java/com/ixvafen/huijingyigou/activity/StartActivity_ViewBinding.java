/*
 * ButterKnife binding for StartActivity: it finds R.id.ll_qidong in the given view (by default the
 * window's decor view), casts it to LinearLayout and assigns it to llQidong. unbind clears the
 * field and the stored target.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.llQidong = Utils.findRequiredViewAsType(source, R.id.ll_qidong, "field 'llQidong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQidong = null;
  }
}
