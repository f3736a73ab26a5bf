/*
 * Binds the fragment's left RecyclerView on top of the views bound by
 * MyRecycleViewFragment_ViewBinding and throws if recycle_view_left is missing from the layout.
 * unbind clears that field, throws on a second call, and then lets the base class clear its own
 * bindings.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewFragment_ViewBinding;

public class StoreGoodKucunFragment_ViewBinding extends MyRecycleViewFragment_ViewBinding {
  private StoreGoodKucunFragment target;

  public StoreGoodKucunFragment_ViewBinding(StoreGoodKucunFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycleViewLeft = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recycleViewLeft'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreGoodKucunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewLeft = null;

    super.unbind();
  }
}
