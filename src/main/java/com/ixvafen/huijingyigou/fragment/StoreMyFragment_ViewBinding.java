/*
 * Connects the views of StoreMyFragment's layout to the fragment and routes their clicks to
 * onViewClicked. The constructor looks up each id under source and casts it to the field's type.
 * For clickable views it also adds a debouncing listener and keeps the View for later. unbind
 * nulls the target, every field it set and every listener it added. Many of the bound TextViews
 * are display-only, with no listener.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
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
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

/**
 * Binds the store owner's "my" page. ll_kejian has a click listener but no field.
 * The fragment binds against its inflated root view, so there is no one-argument constructor.
 */
public class StoreMyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private StoreMyFragment target;

  /**
   * The ...View fields cover only the clickable views, ll_kejian among them.
   */
  private View ivHeadView;

  private View tvNicknameView;

  private View llJiesuanjiluView;

  private View llDaishouhuoView;

  private View llDaipingjiaView;

  private View llDaizitiView;

  private View llDaifukuanView;

  private View rlOrderView;

  private View llMendianView;

  private View llYouhuiquanguanliView;

  private View llShouyitixianView;

  private View llWodetuanduiView;

  private View llYaoqinghaoyouView;

  private View llLianxikefuView;

  private View tvQiehuanyonghuView;

  private View tvTimeView;

  private View llKejianView;

  /**
   * Must run on the main thread. Any id missing under source throws immediately, naming the field
   * or method given in the description string.
   */
  @UiThread
  public StoreMyFragment_ViewBinding(final StoreMyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // iv_head must be a CustomRoundAngleImageView, unlike the CircleImageView of the shopper's
    // page; castView throws on any other type.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CustomRoundAngleImageView.class);
    ivHeadView = view;
    // The debouncing listener shares one enabled flag across all its instances, so quick taps on
    // two of these views count as one. Each listener captures target, so each must be detached in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nickname is a clickable TextView, bound with the same steps as iv_head.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twelve TextViews from tv_id to tv_yugushouru are display-only: no listener, no kept
    // View, and nothing to detach in unbind.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_num, "field 'tvHuiyuanNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvJinrifangkeNum = Utils.findRequiredViewAsType(source, R.id.tv_jinrifangke_num, "field 'tvJinrifangkeNum'", TextView.class);
    target.tvOrderTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_order_total_num, "field 'tvOrderTotalNum'", TextView.class);
    target.tvOrderYouxiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_youxiao_num, "field 'tvOrderYouxiaoNum'", TextView.class);
    target.tvOrderDaifukuan = Utils.findRequiredViewAsType(source, R.id.tv_order_daifukuan, "field 'tvOrderDaifukuan'", TextView.class);
    target.tvXiaoshoue = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoue, "field 'tvXiaoshoue'", TextView.class);
    target.tvXinzenghuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tv_xinzenghuiyuan_num, "field 'tvXinzenghuiyuanNum'", TextView.class);
    target.tvOrderShouhouNum = Utils.findRequiredViewAsType(source, R.id.tv_order_shouhou_num, "field 'tvOrderShouhouNum'", TextView.class);
    target.tvYugushouru = Utils.findRequiredViewAsType(source, R.id.tv_yugushouru, "field 'tvYugushouru'", TextView.class);
    // ll_jiesuanjilu opens the clickable block. Every entry from here to ll_lianxikefu goes
    // through the same find, cast, listen and keep steps.
    view = Utils.findRequiredView(source, R.id.ll_jiesuanjilu, "field 'llJiesuanjilu' and method 'onViewClicked'");
    target.llJiesuanjilu = Utils.castView(view, R.id.ll_jiesuanjilu, "field 'llJiesuanjilu'", LinearLayout.class);
    llJiesuanjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daishouhuo, "field 'llDaishouhuo' and method 'onViewClicked'");
    target.llDaishouhuo = Utils.castView(view, R.id.ll_daishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    llDaishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daipingjia, "field 'llDaipingjia' and method 'onViewClicked'");
    target.llDaipingjia = Utils.castView(view, R.id.ll_daipingjia, "field 'llDaipingjia'", LinearLayout.class);
    llDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiziti, "field 'llDaiziti' and method 'onViewClicked'");
    target.llDaiziti = Utils.castView(view, R.id.ll_daiziti, "field 'llDaiziti'", LinearLayout.class);
    llDaizitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_daifukuan is bound after ll_daiziti here, unlike on the shopper's page. Only the ids
    // matter, so the order of lookups changes nothing.
    view = Utils.findRequiredView(source, R.id.ll_daifukuan, "field 'llDaifukuan' and method 'onViewClicked'");
    target.llDaifukuan = Utils.castView(view, R.id.ll_daifukuan, "field 'llDaifukuan'", LinearLayout.class);
    llDaifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_order is cast to RelativeLayout, while the rest of this block uses LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onViewClicked'");
    target.llMendian = Utils.castView(view, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    llMendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_today is bound without a listener, so its taps are not routed to onViewClicked.
    target.rlToday = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rlToday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_youhuiquanguanli, "field 'llYouhuiquanguanli' and method 'onViewClicked'");
    target.llYouhuiquanguanli = Utils.castView(view, R.id.ll_youhuiquanguanli, "field 'llYouhuiquanguanli'", LinearLayout.class);
    llYouhuiquanguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouyitixian, "field 'llShouyitixian' and method 'onViewClicked'");
    target.llShouyitixian = Utils.castView(view, R.id.ll_shouyitixian, "field 'llShouyitixian'", LinearLayout.class);
    llShouyitixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wodetuandui, "field 'llWodetuandui' and method 'onViewClicked'");
    target.llWodetuandui = Utils.castView(view, R.id.ll_wodetuandui, "field 'llWodetuandui'", LinearLayout.class);
    llWodetuanduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqinghaoyou, "field 'llYaoqinghaoyou' and method 'onViewClicked'");
    target.llYaoqinghaoyou = Utils.castView(view, R.id.ll_yaoqinghaoyou, "field 'llYaoqinghaoyou'", LinearLayout.class);
    llYaoqinghaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxikefu, "field 'llLianxikefu' and method 'onViewClicked'");
    target.llLianxikefu = Utils.castView(view, R.id.ll_lianxikefu, "field 'llLianxikefu'", LinearLayout.class);
    llLianxikefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_setting likewise has a field but no listener.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    // tv_qiehuanyonghu and tv_time are TextViews that take clicks, so each keeps both a field and
    // a View reference.
    view = Utils.findRequiredView(source, R.id.tv_qiehuanyonghu, "field 'tvQiehuanyonghu' and method 'onViewClicked'");
    target.tvQiehuanyonghu = Utils.castView(view, R.id.tv_qiehuanyonghu, "field 'tvQiehuanyonghu'", TextView.class);
    tvQiehuanyonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Because iv_kejian gets only a field and ll_kejian only a listener, unbind nulls ivKejian as
    // a field and clears llKejianView as a listener.
    target.ivKejian = Utils.findRequiredViewAsType(source, R.id.iv_kejian, "field 'ivKejian'", ImageView.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_kejian, "method 'onViewClicked'");
    llKejianView = view;
    // Like the others, this listener captures target. Its reference in llKejianView is the only
    // way unbind can reach it.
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
    // @CallSuper makes overriding subclasses call this. The local copy lets the fields be cleared
    // after this.target is nulled.
    StoreMyFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor set is nulled so the fragment stops holding its views. A
    // field added to the constructor needs a matching line here.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvHuiyuanNum = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.tvJinrifangkeNum = null;
    target.tvOrderTotalNum = null;
    target.tvOrderYouxiaoNum = null;
    target.tvOrderDaifukuan = null;
    target.tvXiaoshoue = null;
    target.tvXinzenghuiyuanNum = null;
    target.tvOrderShouhouNum = null;
    target.tvYugushouru = null;
    target.llJiesuanjilu = null;
    target.llDaishouhuo = null;
    target.llDaipingjia = null;
    target.llDaiziti = null;
    target.llDaifukuan = null;
    target.rlOrder = null;
    target.llMendian = null;
    target.rlToday = null;
    target.llYouhuiquanguanli = null;
    target.llShouyitixian = null;
    target.llWodetuandui = null;
    target.llYaoqinghaoyou = null;
    target.llLianxikefu = null;
    target.llSetting = null;
    target.tvQiehuanyonghu = null;
    target.tvTime = null;
    target.ivKejian = null;

    // Detaching the listeners drops the views' references to the fragment. All seventeen View
    // fields were set in the constructor, so none is null on the first call.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    llJiesuanjiluView.setOnClickListener(null);
    llJiesuanjiluView = null;
    llDaishouhuoView.setOnClickListener(null);
    llDaishouhuoView = null;
    llDaipingjiaView.setOnClickListener(null);
    llDaipingjiaView = null;
    llDaizitiView.setOnClickListener(null);
    llDaizitiView = null;
    llDaifukuanView.setOnClickListener(null);
    llDaifukuanView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    llMendianView.setOnClickListener(null);
    llMendianView = null;
    llYouhuiquanguanliView.setOnClickListener(null);
    llYouhuiquanguanliView = null;
    llShouyitixianView.setOnClickListener(null);
    llShouyitixianView = null;
    llWodetuanduiView.setOnClickListener(null);
    llWodetuanduiView = null;
    llYaoqinghaoyouView.setOnClickListener(null);
    llYaoqinghaoyouView = null;
    llLianxikefuView.setOnClickListener(null);
    llLianxikefuView = null;
    tvQiehuanyonghuView.setOnClickListener(null);
    tvQiehuanyonghuView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    // ll_kejian is cleared here like the rest, even though no field ever held it.
    llKejianView.setOnClickListener(null);
    llKejianView = null;
  }
}
