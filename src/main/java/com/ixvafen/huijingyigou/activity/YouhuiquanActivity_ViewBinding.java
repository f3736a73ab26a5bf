/*
 * Fills YouhuiquanActivity's tabLayout and recycleView by looking up their ids in a view tree, and
 * sets them back to null on unbind. A missing id, or a view of the wrong type, makes the lookup
 * fail instead of leaving the field null.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;

public class YouhuiquanActivity_ViewBinding implements Unbinder {
  private YouhuiquanActivity target;

  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
    // Uses the activity window's decor view as the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YouhuiquanActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recycleView = null;
  }
}
