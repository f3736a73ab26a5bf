/*
 * Connects StoreInfoActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the target. For five
 * views it also installs a debouncing listener that calls onViewClicked. Those click views are
 * kept in this object's own fields so unbind can detach their listeners later. unbind nulls every
 * bound field and listener and can succeed once per instance.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  private StoreInfoActivity target;

  private View tvAddressView;

  private View ivCardFrontView;

  private View ivCardBackView;

  private View ivYingyezhizhaoView;

  private View tvAddressXuanView;

  /**
   * Uses the activity's decor view as the root, so each id is searched across the whole window.
   */
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent or has the wrong type,
   * naming the field or method in the message. Construction stops at the first failure, so later
   * fields stay unset.
   */
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etStorename = Utils.findRequiredViewAsType(source, R.id.et_storename, "field 'etStorename'", EditText.class);
    target.llStorename = Utils.findRequiredViewAsType(source, R.id.ll_storename, "field 'llStorename'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llJingyingleixing = Utils.findRequiredViewAsType(source, R.id.ll_jingyingleixing, "field 'llJingyingleixing'", LinearLayout.class);
    // tv_address is both a field and a click source, so it is looked up once, cast, kept here and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    ivCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCardBack = Utils.findRequiredViewAsType(source, R.id.ll_card_back, "field 'llCardBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yingyezhizhao, "field 'ivYingyezhizhao' and method 'onViewClicked'");
    target.ivYingyezhizhao = Utils.castView(view, R.id.iv_yingyezhizhao, "field 'ivYingyezhizhao'", ImageView.class);
    ivYingyezhizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYingyezhizhao = Utils.findRequiredViewAsType(source, R.id.ll_yingyezhizhao, "field 'llYingyezhizhao'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // tv_address_xuan has no field on the activity; only its listener is bound, and the view is
    // kept here for unbind.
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
  public void unbind() {
    StoreInfoActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 bound fields are nulled, so the activity stops holding these views; any later read
    // through those fields sees null.
    target.etStorename = null;
    target.llStorename = null;
    target.tvType = null;
    target.llJingyingleixing = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvTel = null;
    target.llTel = null;
    target.ivCardFront = null;
    target.llCard = null;
    target.ivCardBack = null;
    target.llCardBack = null;
    target.ivYingyezhizhao = null;
    target.llYingyezhizhao = null;
    target.etAddress = null;

    // Listeners are removed from the five kept views so a view that outlives the activity no
    // longer calls back into it.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivCardFrontView.setOnClickListener(null);
    ivCardFrontView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    ivYingyezhizhaoView.setOnClickListener(null);
    ivYingyezhizhaoView = null;
    tvAddressXuanView.setOnClickListener(null);
    tvAddressXuanView = null;
  }
}
