/*
 * Binds the five views that StoreKucunFragment uses, looking each one up by id in the inflated
 * layout, and clears them again on unbind. Each lookup throws an exception naming the field if the
 * view is missing or has another type.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;

public class StoreKucunFragment_ViewBinding implements Unbinder {
  private StoreKucunFragment target;

  public StoreKucunFragment_ViewBinding(StoreKucunFragment target, View source) {
    this.target = target;

    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
  }

  @Override
  public void unbind() {
    StoreKucunFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is gone.
    target.tabLayoutTop = null;
    target.ivSearch = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.etSearchkey = null;
  }
}
