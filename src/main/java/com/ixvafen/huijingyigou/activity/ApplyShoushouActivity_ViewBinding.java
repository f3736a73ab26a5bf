/*
 * Generated ButterKnife binder for ApplyShoushouActivity. It looks up each annotated view by id,
 * casts it to the field's type and stores it in the activity's fields. It routes clicks on the
 * refund-type row and the submit button to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class ApplyShoushouActivity_ViewBinding implements Unbinder {
  private ApplyShoushouActivity target;

  /**
   * These two clickable views are kept only so unbind can remove their listeners.
   */
  private View rlTuikuanfangshiView;

  private View tvTijiaoView;

  /**
   * With no explicit root, the window's decor view is used as the root for all id lookups.
   */
  public ApplyShoushouActivity_ViewBinding(ApplyShoushouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShoushouActivity_ViewBinding(final ApplyShoushouActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout; the quoted description
    // names the field in that message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tuikuanfangshi, "field 'rlTuikuanfangshi' and method 'onViewClicked'");
    target.rlTuikuanfangshi = Utils.castView(view, R.id.rl_tuikuanfangshi, "field 'rlTuikuanfangshi'", RelativeLayout.class);
    rlTuikuanfangshiView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShoushouActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvReason = null;
    target.rlTuikuanfangshi = null;
    target.etReason = null;
    target.tvMoney = null;
    target.etDesc = null;
    target.tvTijiao = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    rlTuikuanfangshiView.setOnClickListener(null);
    rlTuikuanfangshiView = null;
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
  }
}
