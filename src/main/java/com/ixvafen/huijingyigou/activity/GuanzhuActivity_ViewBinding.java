/*
 * Extends the base list binding with the tv_edit field. It sends tv_edit clicks to
 * GuanzhuActivity's no-argument onViewClicked. unbind clears its own field and listener first,
 * then hands off to the base class.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;

public class GuanzhuActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private GuanzhuActivity target;

  private View tvEditView;

  public GuanzhuActivity_ViewBinding(GuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuanzhuActivity_ViewBinding(final GuanzhuActivity target, View source) {
    // The base binding runs first and binds the shared list views from the same source view.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuanzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;

    // Called last so the base class releases its own views. This class's target field is separate
    // from the base class's, so both need clearing.
    super.unbind();
  }
}
