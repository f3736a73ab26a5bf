/*
 * Fills and releases the recyclerView field of a MyRecycleViewActivity. The constructor looks the
 * view up in the given root, or in the window's decor view when no root is given, and unbind sets
 * the field back to null. Only one unbind is allowed: a second call throws IllegalStateException
 * because the target is already null.
 */
package com.ixvafen.huijingyigou.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class MyRecycleViewActivity_ViewBinding implements Unbinder {
  private MyRecycleViewActivity target;

  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecycleViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
