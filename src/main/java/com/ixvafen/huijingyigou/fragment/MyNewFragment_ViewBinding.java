/*
 * Connects the views of MyNewFragment's layout to the fragment's fields and routes their clicks to
 * it. The constructor looks up each view by id under source, casts it to the field's type and
 * stores it on the fragment. Views that take clicks also get a debouncing listener that calls
 * target.onViewClicked with the tapped view, and their View references are kept in this object.
 * unbind reverses all of this: it drops the fragment, nulls every field it filled and detaches
 * every listener it added. The constructor runs once, and unbind may run only once after it.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;

/**
 * Binds the "my" page of the shopper. Every entry in @OnClick goes to onViewClicked(View).
 * The fragment binds against its inflated root view, so there is no one-argument constructor.
 */
public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are gone, and a second unbind then throws.
   */
  private MyNewFragment target;

  /**
   * Each ...View field exists only so that unbind can remove the listener it set. Views bound
   * without a listener have no such field.
   */
  private View ivHeadView;

  private View ivSetView;

  private View tvNicknameView;

  private View llGuanzhuView;

  private View llShoucangView;

  private View llFenxiangView;

  private View llJifenView;

  private View rlOrderView;

  private View llDaifukuanView;

  private View llDaishouhuoView;

  private View llDaipingjiaView;

  private View llDaizitiView;

  private View llTequanView;

  private View llShouyitixianView;

  private View llYouhuiquanguanliView;

  private View llDizhiguanliView;

  private View tvKaitongView;

  private View llHehuorenView;

  private View llShangjiaView;

  private View llMendianView;

  private View llWodetuanduiView;

  private View llYaoqinghaoyouView;

  private View llYouhuiquanView;

  private View llBangzhuwendaView;

  private View llLianxikefuView;

  private View rlZujiView;

  @UiThread
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    // Stored first so that unbind can later reach the fragment whose fields it must clear.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when iv_head is
    // absent, and castView throws if the view is not a CircleImageView. A layout change therefore
    // surfaces here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // ButterKnife's debouncing listener keeps one enabled flag for all its instances and
    // re-enables it by posting to the main thread. A second tap on any of these views before that
    // post runs is therefore ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view. Every clickable view here calls this same
        // method, so the view's id is what tells the entries apart. The listener also captures
        // target, which is why unbind must detach it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nickname is a TextView that also takes clicks. It goes through the same find, cast and
    // listener steps as iv_head.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_id and tv_level take no clicks, so findRequiredViewAsType finds and casts each in one
    // step, and no View reference is kept.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // ll_guanzhu through ll_jifen are LinearLayouts. castView fails at bind time if any of them
    // becomes another layout type without the field type following.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    llGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    llFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five TextViews are display-only. They are bound without a listener and so are absent
    // from the listener cleanup in unbind.
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    // rl_order is bound as a RelativeLayout. castView checks that type, so changing its tag in the
    // layout means changing the field type as well.
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_daifukuan through ll_tequan follow the same pattern, each keeping its View for unbind.
    view = Utils.findRequiredView(source, R.id.ll_daifukuan, "field 'llDaifukuan' and method 'onViewClicked'");
    target.llDaifukuan = Utils.castView(view, R.id.ll_daifukuan, "field 'llDaifukuan'", LinearLayout.class);
    llDaifukuanView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_tequan, "field 'llTequan' and method 'onViewClicked'");
    target.llTequan = Utils.castView(view, R.id.ll_tequan, "field 'llTequan'", LinearLayout.class);
    llTequanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_money is display-only. The order of lookups does not matter, because each one reads
    // source on its own.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouyitixian, "field 'llShouyitixian' and method 'onViewClicked'");
    target.llShouyitixian = Utils.castView(view, R.id.ll_shouyitixian, "field 'llShouyitixian'", LinearLayout.class);
    llShouyitixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquanguanli, "field 'llYouhuiquanguanli' and method 'onViewClicked'");
    target.llYouhuiquanguanli = Utils.castView(view, R.id.ll_youhuiquanguanli, "field 'llYouhuiquanguanli'", LinearLayout.class);
    llYouhuiquanguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiquanNum = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_num, "field 'tvYouhuiquanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dizhiguanli, "field 'llDizhiguanli' and method 'onViewClicked'");
    target.llDizhiguanli = Utils.castView(view, R.id.ll_dizhiguanli, "field 'llDizhiguanli'", LinearLayout.class);
    llDizhiguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_vip_time is display-only, while tv_kaitong below is a clickable TextView whose field and
    // listener are both kept.
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "field 'tvKaitong' and method 'onViewClicked'");
    target.tvKaitong = Utils.castView(view, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    tvKaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hehuoren, "field 'llHehuoren' and method 'onViewClicked'");
    target.llHehuoren = Utils.castView(view, R.id.ll_hehuoren, "field 'llHehuoren'", LinearLayout.class);
    llHehuorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangjia, "field 'llShangjia' and method 'onViewClicked'");
    target.llShangjia = Utils.castView(view, R.id.ll_shangjia, "field 'llShangjia'", LinearLayout.class);
    llShangjiaView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan' and method 'onViewClicked'");
    target.llYouhuiquan = Utils.castView(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    llYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bangzhuwenda, "field 'llBangzhuwenda' and method 'onViewClicked'");
    target.llBangzhuwenda = Utils.castView(view, R.id.ll_bangzhuwenda, "field 'llBangzhuwenda'", LinearLayout.class);
    llBangzhuwendaView = view;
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
    // ll_setting gets a field but no listener, so its taps never reach onViewClicked.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    // rl_zuji takes clicks, while recycle_view_zuji below is bound without a listener, so taps
    // inside that list are not routed to onViewClicked by this binding.
    view = Utils.findRequiredView(source, R.id.rl_zuji, "field 'rlZuji' and method 'onViewClicked'");
    target.rlZuji = Utils.castView(view, R.id.rl_zuji, "field 'rlZuji'", RelativeLayout.class);
    rlZujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewZuji = Utils.findRequiredViewAsType(source, R.id.recycle_view_zuji, "field 'recycleViewZuji'", RecyclerView.class);
    // view_zuji is stored as a plain View, so findRequiredView without a cast is enough.
    target.viewZuji = Utils.findRequiredView(source, R.id.view_zuji, "field 'viewZuji'");
    // lottie_view must be a LottieAnimationView in the layout, or the cast check throws.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    // This is the last lookup; reaching it means every required view was found.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the clearing below means the check above rejects any later call, even if
    // one of the following steps throws.
    this.target = null;

    // Nulling every field that the constructor set stops the fragment from holding views after its
    // view is gone. This list must stay in step with the constructor; a field left out keeps its
    // old view.
    target.ivHead = null;
    target.ivSet = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvLevel = null;
    target.llGuanzhu = null;
    target.llShoucang = null;
    target.llFenxiang = null;
    target.llJifen = null;
    target.tvGuanzhu = null;
    target.tvShoucang = null;
    target.tvFenxiang = null;
    target.tvJifen = null;
    target.tvAllOrder = null;
    target.rlOrder = null;
    target.llDaifukuan = null;
    target.llDaishouhuo = null;
    target.llDaipingjia = null;
    target.llDaiziti = null;
    target.llTequan = null;
    target.tvMoney = null;
    target.llShouyitixian = null;
    target.llYouhuiquanguanli = null;
    target.tvYouhuiquanNum = null;
    target.llDizhiguanli = null;
    target.tvVipTime = null;
    target.tvKaitong = null;
    target.llHehuoren = null;
    target.llShangjia = null;
    target.llMendian = null;
    target.llWodetuandui = null;
    target.llYaoqinghaoyou = null;
    target.llYouhuiquan = null;
    target.llBangzhuwenda = null;
    target.llLianxikefu = null;
    target.llSetting = null;
    target.rlZuji = null;
    target.recycleViewZuji = null;
    target.viewZuji = null;
    target.lottieView = null;
    target.llLoading = null;

    // Listeners are detached because each one captured target, and one left attached would keep
    // the fragment reachable from its view. The constructor set every ...View field, so none is
    // null on the first unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    llGuanzhuView.setOnClickListener(null);
    llGuanzhuView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llFenxiangView.setOnClickListener(null);
    llFenxiangView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    llDaifukuanView.setOnClickListener(null);
    llDaifukuanView = null;
    llDaishouhuoView.setOnClickListener(null);
    llDaishouhuoView = null;
    llDaipingjiaView.setOnClickListener(null);
    llDaipingjiaView = null;
    llDaizitiView.setOnClickListener(null);
    llDaizitiView = null;
    llTequanView.setOnClickListener(null);
    llTequanView = null;
    llShouyitixianView.setOnClickListener(null);
    llShouyitixianView = null;
    llYouhuiquanguanliView.setOnClickListener(null);
    llYouhuiquanguanliView = null;
    llDizhiguanliView.setOnClickListener(null);
    llDizhiguanliView = null;
    tvKaitongView.setOnClickListener(null);
    tvKaitongView = null;
    llHehuorenView.setOnClickListener(null);
    llHehuorenView = null;
    llShangjiaView.setOnClickListener(null);
    llShangjiaView = null;
    llMendianView.setOnClickListener(null);
    llMendianView = null;
    llWodetuanduiView.setOnClickListener(null);
    llWodetuanduiView = null;
    llYaoqinghaoyouView.setOnClickListener(null);
    llYaoqinghaoyouView = null;
    llYouhuiquanView.setOnClickListener(null);
    llYouhuiquanView = null;
    llBangzhuwendaView.setOnClickListener(null);
    llBangzhuwendaView = null;
    llLianxikefuView.setOnClickListener(null);
    llLianxikefuView = null;
    // rl_zuji is the last listener removed. Views without listeners, such as ll_setting, need no
    // step here.
    rlZujiView.setOnClickListener(null);
    rlZujiView = null;
  }
}
