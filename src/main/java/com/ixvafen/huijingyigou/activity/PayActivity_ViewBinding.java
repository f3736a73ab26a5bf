/*
 * ButterKnife-style binder for PayActivity. The constructor looks up every required view by id,
 * casts it into the activity's fields, and routes clicks on the four pay rows and the pay button
 * to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners. It can run only once, because target becomes null on the first call.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are already cleared.
   */
  private View rlWeixinClickView;
  private View rlZhifubaoClickView;
  private View tvPaynowClickView;
  private View rlYinlianClickView;
  private View rlQianbaoClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's
   * inflated layout.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has another type, so binding fails at once rather than leaving a null field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    // Clickable views are first found untyped and then cast, so the same View instance can also be
    // kept for the listener and later unbound.
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinClickView = view;
    // The debouncing listener drops a click that follows another too closely, guarding against
    // double submission from the pay button. It passes the clicked view on, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paynow, "field 'tvPaynow' and method 'onViewClicked'");
    target.tvPaynow = Utils.castView(view, R.id.tv_paynow, "field 'tvPaynow'", TextView.class);
    tvPaynowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYinlian = Utils.findRequiredViewAsType(source, R.id.iv_yinlian, "field 'ivYinlian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yinlian, "field 'rlYinlian' and method 'onViewClicked'");
    target.rlYinlian = Utils.castView(view, R.id.rl_yinlian, "field 'rlYinlian'", RelativeLayout.class);
    rlYinlianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qianbao, "field 'rlQianbao' and method 'onViewClicked'");
    target.rlQianbao = Utils.castView(view, R.id.rl_qianbao, "field 'rlQianbao'", RelativeLayout.class);
    rlQianbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    target.tvQiyeName = Utils.findRequiredViewAsType(source, R.id.tv_qiye_name, "field 'tvQiyeName'", TextView.class);
    target.tvQiyeAccount = Utils.findRequiredViewAsType(source, R.id.tv_qiye_account, "field 'tvQiyeAccount'", TextView.class);
    target.llDuigong = Utils.findRequiredViewAsType(source, R.id.ll_duigong, "field 'llDuigong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.ivWeixin = null;
    target.rlWeixin = null;
    target.ivZhifubao = null;
    target.rlZhifubao = null;
    target.tvPaynow = null;
    target.ivYinlian = null;
    target.rlYinlian = null;
    target.tvPayMoney = null;
    target.rlQianbao = null;
    target.ivQianbao = null;
    target.tvQiyeName = null;
    target.tvQiyeAccount = null;
    target.llDuigong = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous click classes.
    rlWeixinClickView.setOnClickListener(null);
    rlWeixinClickView = null;
    rlZhifubaoClickView.setOnClickListener(null);
    rlZhifubaoClickView = null;
    tvPaynowClickView.setOnClickListener(null);
    tvPaynowClickView = null;
    rlYinlianClickView.setOnClickListener(null);
    rlYinlianClickView = null;
    rlQianbaoClickView.setOnClickListener(null);
    rlQianbaoClickView = null;
  }
}
