/*
 * Binds the order-confirmation layout onto ConfirmGoodOrderActivity's fields and routes clicks
 * from eight of those views to the activity's single onViewClicked method. The constructor looks
 * up each view by resource id under a root view, checks its type, and assigns it to the activity.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * click listener. unbind reverses this: it nulls every field it assigned on the activity, then
 * detaches and drops each kept listener view. The target field acts as a one-shot guard, so unbind
 * works only once per instance.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class ConfirmGoodOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private ConfirmGoodOrderActivity target;

  /**
   * This field and the seven like it exist only for views that carry a click listener, so unbind
   * can remove the listener after the activity's own field is nulled.
   */
  private View llHaveAddressView;

  private View llNoAddressView;

  private View tvTijiaodingdanView;

  private View llMendianView;

  private View tvZitiView;

  private View tvPeisongView;

  private View rlYouhuiquanView;

  private View ivGouJifenView;

  public ConfirmGoodOrderActivity_ViewBinding(ConfirmGoodOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmGoodOrderActivity_ViewBinding(final ConfirmGoodOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error. A single missing id therefore aborts the
    // constructor, and no later field or listener gets set.
    target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // The plain View is fetched first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onViewClicked'");
    target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    llHaveAddressView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset from the
    // previous click has run on the main thread, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method, so the activity must tell the source apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The cast only requires a TextView, so any subclass of it that the layout uses under this id
    // satisfies the check.
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", TextView.class);
    // This is the third of the eight views whose clicks are forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tijiaodingdan, "field 'tvTijiaodingdan' and method 'onViewClicked'");
    target.tvTijiaodingdan = Utils.castView(view, R.id.tv_tijiaodingdan, "field 'tvTijiaodingdan'", TextView.class);
    tvTijiaodingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.llPeisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
    target.llZiti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.llGoodNum = Utils.findRequiredViewAsType(source, R.id.ll_good_num, "field 'llGoodNum'", LinearLayout.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onViewClicked'");
    target.llMendian = Utils.castView(view, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    llMendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti' and method 'onViewClicked'");
    target.tvZiti = Utils.castView(view, R.id.tv_ziti, "field 'tvZiti'", TextView.class);
    tvZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peisong, "field 'tvPeisong' and method 'onViewClicked'");
    target.tvPeisong = Utils.castView(view, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
    tvPeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYoufei = Utils.findRequiredViewAsType(source, R.id.rl_youfei, "field 'rlYoufei'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvJifenMoney = Utils.findRequiredViewAsType(source, R.id.tv_jifen_money, "field 'tvJifenMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gou_jifen, "field 'ivGouJifen' and method 'onViewClicked'");
    target.ivGouJifen = Utils.castView(view, R.id.iv_gou_jifen, "field 'ivGouJifen'", ImageView.class);
    ivGouJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are only assigned and get no listener, so nothing extra has to be kept for them
    // in unbind.
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmGoodOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The guard field is cleared before the activity's fields, so any later call fails at the
    // check above.
    this.target = null;

    // Nulling each field stops the activity from holding on to views of the bound layout after
    // unbind.
    target.tvAddress0 = null;
    target.tvAddress1 = null;
    target.tvNickname = null;
    target.tvTel = null;
    target.llHaveAddress = null;
    target.llNoAddress = null;
    target.recycleView = null;
    target.tvMoney = null;
    target.etLiuyan = null;
    target.tvTijiaodingdan = null;
    target.tvYunfei = null;
    target.llPeisong = null;
    target.llZiti = null;
    target.tvGoodNum = null;
    target.llGoodNum = null;
    target.tvYouhuiquan = null;
    target.tvPayMoney = null;
    target.tvMoren = null;
    target.llAddress = null;
    target.llMendian = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopTime = null;
    target.tvZiti = null;
    target.tvPeisong = null;
    target.rlYoufei = null;
    target.rlYouhuiquan = null;
    target.tvJifen = null;
    target.tvJifenMoney = null;
    target.ivGouJifen = null;
    target.rlJifen = null;

    // Removing each listener stops the views from calling back into the activity once it has been
    // unbound. Each field is then dropped.
    llHaveAddressView.setOnClickListener(null);
    llHaveAddressView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    tvTijiaodingdanView.setOnClickListener(null);
    tvTijiaodingdanView = null;
    llMendianView.setOnClickListener(null);
    llMendianView = null;
    tvZitiView.setOnClickListener(null);
    tvZitiView = null;
    tvPeisongView.setOnClickListener(null);
    tvPeisongView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
    ivGouJifenView.setOnClickListener(null);
    ivGouJifenView = null;
  }
}
