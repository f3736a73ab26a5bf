/*
 * Wires the views of a TixianActivity's layout into the activity's fields. The constructor looks
 * up each required view by id under a source root and stores it on the activity. It also attaches
 * debounced click listeners to the back icon and the tv_tixian text, and both forward the clicked
 * view to target.onViewClicked. unbind undoes this exactly once: it nulls every bound field and
 * detaches both listeners, and the binding keeps a reference to the activity until then.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  /**
   * The clickable views are held here as well as on the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View ivMyFanhuiView;

  private View tvTixianView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public TixianActivity_ViewBinding(TixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException naming the field when the id is missing
    // under source, and a view of another class also throws, so layout and field types must agree.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiView = view;
    // DebouncingOnClickListener drops taps that follow too quickly on an earlier one, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_jinrishouyi, "field 'tvJinrishouyi'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    // This listener shares the handler with the back icon; the passed view is the only thing that
    // lets onViewClicked tell the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'etCardNo'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.ivMyFanhui = null;
    target.tvJinrishouyi = null;
    target.llHead = null;
    target.coolapsingToolbar = null;
    target.appBar = null;
    target.tvTixian = null;
    target.etMoney = null;
    target.etRealname = null;
    target.etCardNo = null;
    target.etTel = null;
    target.etBankname = null;
    target.etCardNumber = null;

    // The views stay in the hierarchy, so their listeners are removed to stop them calling into
    // the released activity.
    ivMyFanhuiView.setOnClickListener(null);
    ivMyFanhuiView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
