/*
 * Connects the store order detail screen's views to fields on the activity. About forty text
 * views, containers and two RecyclerViews are bound for display only. Six action buttons each get
 * a debouncing listener that forwards to target.onViewClicked, and they are kept in private fields
 * so unbind can detach them. unbind nulls every field, then detaches those listeners, and throws
 * if called a second time.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds the store order detail views; the six action buttons go to onViewClicked(View).
 */
public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. A null value means unbind already ran.
   */
  private StoreOrderDetailActivity target;

  /**
   * Only the six clickable views are held here. The display-only views need no cleanup beyond
   * nulling the target's fields.
   */
  private View tvJujueTuikuanView;

  private View tvQuerenTuikuanView;

  private View tvFahuowanchengView;

  private View tvPeihuowanchengView;

  private View tvJujueView;

  private View tvTongyiView;

  @UiThread
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. If one required id is missing, the fields bound before it
   * stay set and all later ones stay null when the IllegalStateException is thrown.
   */
  @UiThread
  public StoreOrderDetailActivity_ViewBinding(final StoreOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Display-only fields: each lookup and cast is a single call, because no listener is attached.
    target.tvDingdanxinxi = Utils.findRequiredViewAsType(source, R.id.tv_dingdanxinxi, "field 'tvDingdanxinxi'", TextView.class);
    target.tvPeisongType = Utils.findRequiredViewAsType(source, R.id.tv_peisong_type, "field 'tvPeisongType'", TextView.class);
    target.tvWuliuCompany = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_company, "field 'tvWuliuCompany'", TextView.class);
    target.tvWuliuNo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_no, "field 'tvWuliuNo'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPersonTel = Utils.findRequiredViewAsType(source, R.id.tv_person_tel, "field 'tvPersonTel'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvOrderNumer = Utils.findRequiredViewAsType(source, R.id.tv_order_numer, "field 'tvOrderNumer'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // The fields with the Shouhou suffix use their own ids, separate from their plain counterparts
    // such as tvWuliuCompany and tvWuliuCompanyShouhou. The layout must contain both sets, even if
    // one is hidden.
    target.tvTypeShouhou = Utils.findRequiredViewAsType(source, R.id.tv_type_shouhou, "field 'tvTypeShouhou'", TextView.class);
    target.tvDanhaoShouhou = Utils.findRequiredViewAsType(source, R.id.tv_danhao_shouhou, "field 'tvDanhaoShouhou'", TextView.class);
    target.tvOrderStatusShouhou = Utils.findRequiredViewAsType(source, R.id.tv_order_status_shouhou, "field 'tvOrderStatusShouhou'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_money, "field 'tvTuikuanMoney'", TextView.class);
    target.tvTuikuanReason = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_reason, "field 'tvTuikuanReason'", TextView.class);
    target.llWuliuInfoShouhou = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_info_shouhou, "field 'llWuliuInfoShouhou'", LinearLayout.class);
    target.tvBeizhuShouhou = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_shouhou, "field 'tvBeizhuShouhou'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvWuliuCompanyShouhou = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_company_shouhou, "field 'tvWuliuCompanyShouhou'", TextView.class);
    target.tvWuliuNoShouhou = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_no_shouhou, "field 'tvWuliuNoShouhou'", TextView.class);
    target.llWuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_info, "field 'llWuliuInfo'", LinearLayout.class);
    // Both RecyclerViews, recycleViewGood and recycleViewGoodShouhou, are only found and cast
    // here. The binding sets no adapter or layout manager.
    target.recycleViewGood = Utils.findRequiredViewAsType(source, R.id.recycle_view_good, "field 'recycleViewGood'", RecyclerView.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvYujiPrice = Utils.findRequiredViewAsType(source, R.id.tv_yuji_price, "field 'tvYujiPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleViewGoodShouhou = Utils.findRequiredViewAsType(source, R.id.recycle_view_good_shouhou, "field 'recycleViewGoodShouhou'", RecyclerView.class);
    // The llBottom container is bound without a listener. The buttons inside it are bound one by
    // one below.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The first of the six action buttons. Each one below follows the same pattern: find, cast,
    // store, attach listener.
    view = Utils.findRequiredView(source, R.id.tv_jujue_tuikuan, "field 'tvJujueTuikuan' and method 'onViewClicked'");
    target.tvJujueTuikuan = Utils.castView(view, R.id.tv_jujue_tuikuan, "field 'tvJujueTuikuan'", TextView.class);
    tvJujueTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queren_tuikuan, "field 'tvQuerenTuikuan' and method 'onViewClicked'");
    target.tvQuerenTuikuan = Utils.castView(view, R.id.tv_queren_tuikuan, "field 'tvQuerenTuikuan'", TextView.class);
    tvQuerenTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views placed between the button groups; the declaration order decides where
    // they are bound, not any dependency.
    target.llShouhou = Utils.findRequiredViewAsType(source, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
    target.rlYouhuiquan = Utils.findRequiredViewAsType(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    target.rlJifendikou = Utils.findRequiredViewAsType(source, R.id.rl_jifendikou, "field 'rlJifendikou'", RelativeLayout.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    // These buttons use the same shared handler, so the activity must branch on the view id for
    // the delivery and shipping actions.
    view = Utils.findRequiredView(source, R.id.tv_fahuowancheng, "field 'tvFahuowancheng' and method 'onViewClicked'");
    target.tvFahuowancheng = Utils.castView(view, R.id.tv_fahuowancheng, "field 'tvFahuowancheng'", TextView.class);
    tvFahuowanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peihuowancheng, "field 'tvPeihuowancheng' and method 'onViewClicked'");
    target.tvPeihuowancheng = Utils.castView(view, R.id.tv_peihuowancheng, "field 'tvPeihuowancheng'", TextView.class);
    tvPeihuowanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJujue and tvTongyi also go to onViewClicked. All six buttons share one handler and one
    // debouncing listener type.
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue' and method 'onViewClicked'");
    target.tvJujue = Utils.castView(view, R.id.tv_jujue, "field 'tvJujue'", TextView.class);
    tvJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookups. Once these succeed, every field on the target is non-null.
    target.rlOrderTop = Utils.findRequiredViewAsType(source, R.id.rl_order_top, "field 'rlOrderTop'", RelativeLayout.class);
    target.tvShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui, "field 'tvShangjiayouhui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local before this.target is cleared, so the rest of the method can still null
    // the activity's fields.
    StoreOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 44 fields assigned in the constructor. Activity code that touches them after
    // unbind gets a NullPointerException.
    target.tvDingdanxinxi = null;
    target.tvPeisongType = null;
    target.tvWuliuCompany = null;
    target.tvWuliuNo = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvCompanyName = null;
    target.tvPerson = null;
    target.tvPersonTel = null;
    target.tvCompanyAddress = null;
    target.tvOrderNumer = null;
    target.tvOrderTime = null;
    target.tvTypeShouhou = null;
    target.tvDanhaoShouhou = null;
    target.tvOrderStatusShouhou = null;
    target.tvRefundType = null;
    target.tvTuikuanMoney = null;
    target.tvTuikuanReason = null;
    target.llWuliuInfoShouhou = null;
    target.tvBeizhuShouhou = null;
    target.tvBeizhu = null;
    target.tvWuliuCompanyShouhou = null;
    target.tvWuliuNoShouhou = null;
    target.llWuliuInfo = null;
    target.recycleViewGood = null;
    target.tvQuyu = null;
    target.tvDanhao = null;
    target.tvOrderStatus = null;
    target.tvYujiPrice = null;
    target.tvTitle = null;
    target.recycleViewGoodShouhou = null;
    target.llBottom = null;
    target.tvJujueTuikuan = null;
    target.tvQuerenTuikuan = null;
    target.llShouhou = null;
    target.rlYouhuiquan = null;
    target.rlJifendikou = null;
    target.tvYouhuiquan = null;
    target.tvFahuowancheng = null;
    target.tvPeihuowancheng = null;
    target.tvJujue = null;
    target.tvTongyi = null;
    target.rlOrderTop = null;
    target.tvShangjiayouhui = null;

    // Each detached listener held the target, so removing all six keeps the views from holding the
    // activity once the binding is released.
    tvJujueTuikuanView.setOnClickListener(null);
    tvJujueTuikuanView = null;
    tvQuerenTuikuanView.setOnClickListener(null);
    tvQuerenTuikuanView = null;
    tvFahuowanchengView.setOnClickListener(null);
    tvFahuowanchengView = null;
    tvPeihuowanchengView.setOnClickListener(null);
    tvPeihuowanchengView = null;
    tvJujueView.setOnClickListener(null);
    tvJujueView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
  }
}
