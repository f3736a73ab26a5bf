/*
 * Looks up the cart screen's views by id in the inflated layout, assigns them to CartFragment's
 * fields, and routes clicks on the select-all row, the action button and the edit button to
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the listeners, then the
 * parent binding clears its own.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewFragment_ViewBinding;

public class CartFragment_ViewBinding extends MyRecycleViewFragment_ViewBinding {
  private CartFragment target;

  /**
   * Held so that unbind can detach the click listeners. The tv_edit view is wired for clicks only
   * and is not assigned to a field here.
   */
  private View llQuanxuanView;

  private View tvJiesuanView;

  private View tvEditView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.ivQuanxuan = Utils.findRequiredViewAsType(source, R.id.iv_quanxuan, "field 'ivQuanxuan'", ImageView.class);
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_quanxuan, "field 'llQuanxuan' and method 'onViewClicked'");
    target.llQuanxuan = Utils.castView(view, R.id.ll_quanxuan, "field 'llQuanxuan'", LinearLayout.class);
    llQuanxuanView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan' and method 'onViewClicked'");
    target.tvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    tvJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivQuanxuan = null;
    target.tvQuanxuan = null;
    target.llQuanxuan = null;
    target.tvTotal = null;
    target.llMoney = null;
    target.tvJiesuan = null;
    target.llBottom = null;
    target.tvYunfei = null;

    llQuanxuanView.setOnClickListener(null);
    llQuanxuanView = null;
    tvJiesuanView.setOnClickListener(null);
    tvJiesuanView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;

    // The parent's cleanup runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
