/*
 * Connects the store application form's views to fields on the activity, and routes their taps to
 * the activity. The constructor looks up each required view under source and casts it into the
 * target's field. For clickable views it keeps the view in a private field and attaches a
 * debouncing listener that calls target.onViewClicked. unbind() reverses this exactly once: it
 * nulls the target's fields, detaches every listener and drops the private references.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;

/**
 * Looks up the store application form's views and routes the clicks listed in @OnClick to
 * onViewClicked(View). tv_address_xuan has a click listener but no field.
 */
public class MendianRuzhuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that bindings were already
   * cleared.
   */
  private MendianRuzhuActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them to
   * detach listeners after the target's fields are nulled.
   */
  private View ivMyFanhuiView;

  private View ivHeadView;

  private View tvAddressView;

  private View ivZhengmianView;

  private View ivFanmianView;

  private View ivImgYingyeView;

  private View llTijiaoView;

  private View tvLeixingView;

  private View tvAddressXuanView;

  @UiThread
  public MendianRuzhuActivity_ViewBinding(MendianRuzhuActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MendianRuzhuActivity_ViewBinding(final MendianRuzhuActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same found instance gets
    // the cast and the listener.
    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    ivMyFanhuiView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler; the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_tel gets a field but no listener, so it has no private view field and unbind does not
    // touch its listener.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'onViewClicked'");
    target.ivZhengmian = Utils.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    ivZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanmian, "field 'ivFanmian' and method 'onViewClicked'");
    target.ivFanmian = Utils.castView(view, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    ivFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_yingye, "field 'ivImgYingye' and method 'onViewClicked'");
    target.ivImgYingye = Utils.castView(view, R.id.iv_img_yingye, "field 'ivImgYingye'", ImageView.class);
    ivImgYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tijiao, "field 'llTijiao' and method 'onViewClicked'");
    target.llTijiao = Utils.castView(view, R.id.ll_tijiao, "field 'llTijiao'", LinearLayout.class);
    llTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing' and method 'onViewClicked'");
    target.tvLeixing = Utils.castView(view, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    tvLeixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because no field is assigned and there is nothing to
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_address_xuan, "method 'onViewClicked'");
    tvAddressXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MendianRuzhuActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields on the activity throws NullPointerException, so
    // activity code must not use them after unbind.
    target.rlHeader = null;
    target.ivMyFanhui = null;
    target.ivHead = null;
    target.etShopName = null;
    target.etAddress = null;
    target.tvAddress = null;
    target.etName = null;
    target.tvTel = null;
    target.ivZhengmian = null;
    target.ivFanmian = null;
    target.ivImgYingye = null;
    target.llTijiao = null;
    target.tvLeixing = null;

    // Each listener holds the target, so detaching it stops the views from keeping the activity
    // reachable.
    ivMyFanhuiView.setOnClickListener(null);
    ivMyFanhuiView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivZhengmianView.setOnClickListener(null);
    ivZhengmianView = null;
    ivFanmianView.setOnClickListener(null);
    ivFanmianView = null;
    ivImgYingyeView.setOnClickListener(null);
    ivImgYingyeView = null;
    llTijiaoView.setOnClickListener(null);
    llTijiaoView = null;
    tvLeixingView.setOnClickListener(null);
    tvLeixingView = null;
    tvAddressXuanView.setOnClickListener(null);
    tvAddressXuanView = null;
  }
}
