/*
 * Binds TechanZhuanquActivity's search field, search button and left category list from a root
 * view, on top of what the parent binding class binds. Search-button clicks reach onViewClicked
 * through a debouncing listener. unbind clears these fields and detaches the listener before
 * calling the parent unbind; a second call throws IllegalStateException.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;

public class TechanZhuanquActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private TechanZhuanquActivity target;

  private View tvSearchView;

  public TechanZhuanquActivity_ViewBinding(TechanZhuanquActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TechanZhuanquActivity_ViewBinding(final TechanZhuanquActivity target,
      View source) {
    // The parent bindings are set up first, then this class's own views.
    super(target, source);

    this.target = target;

    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The button is kept so unbind can detach its click listener later.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleViewLeft = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recycleViewLeft'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TechanZhuanquActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.tvSearch = null;
    target.recycleViewLeft = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    super.unbind();
  }
}
