/*
 * Connects OrderRefundDetailActivity's annotated view fields and its click handler to the views of
 * its layout, and undoes that on request. The one-argument constructor searches the activity's
 * decor view. The two-argument one looks up each id, casts the view to the field's type and
 * assigns it, and gives the two tappable views debouncing listeners that forward to onViewClicked.
 * unbind may run only once: it clears the target reference, every view field and both listeners.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.huijingyigou.R;

public class OrderRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderRefundDetailActivity target;

  /**
   * The two clickable views are also kept here, apart from the activity's fields, so unbind can
   * still reach them to remove their listeners after those fields are nulled.
   */
  private View tvTianxiedanhaoView;
  private View tvChexiaoshenqingView;

  public OrderRefundDetailActivity_ViewBinding(OrderRefundDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundDetailActivity_ViewBinding(final OrderRefundDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type; the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvShouhouStatus = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_status, "field 'tvShouhouStatus'", TextView.class);
    target.tvShouhouDesc = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_desc, "field 'tvShouhouDesc'", TextView.class);
    target.tvShouhouTime = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_time, "field 'tvShouhouTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // Views with a click handler are fetched and cast in two steps because the raw view is also
    // needed to attach the listener and to be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tianxiedanhao, "field 'tvTianxiedanhao' and method 'onViewClicked'");
    target.tvTianxiedanhao = Utils.castView(view, R.id.tv_tianxiedanhao, "field 'tvTianxiedanhao'", TextView.class);
    tvTianxiedanhaoView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvKuaidiName = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
    target.llKuaidiName = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_name, "field 'llKuaidiName'", LinearLayout.class);
    target.tvKuaidiNum = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_num, "field 'tvKuaidiNum'", TextView.class);
    target.llKuaidiNum = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_num, "field 'llKuaidiNum'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Same pattern for the withdraw view; both listeners call the same handler, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.tv_chexiaoshenqing, "field 'tvChexiaoshenqing' and method 'onViewClicked'");
    target.tvChexiaoshenqing = Utils.castView(view, R.id.tv_chexiaoshenqing, "field 'tvChexiaoshenqing'", TextView.class);
    tvChexiaoshenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYoujiInfo = Utils.findRequiredViewAsType(source, R.id.ll_youji_info, "field 'llYoujiInfo'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llChexiao = Utils.findRequiredViewAsType(source, R.id.ll_chexiao, "field 'llChexiao'", LinearLayout.class);
    target.tvRefundKuaidi = Utils.findRequiredViewAsType(source, R.id.tv_refund_kuaidi, "field 'tvRefundKuaidi'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call has already cleared
   * target.
   */
  @Override
  public void unbind() {
    OrderRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of them in
    // the activity fails with a NullPointerException.
    target.ivBack = null;
    target.tvBackTitle = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvShouhouStatus = null;
    target.tvShouhouDesc = null;
    target.tvShouhouTime = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvTianxiedanhao = null;
    target.recycleView = null;
    target.tvMoney = null;
    target.tvLiuyan = null;
    target.tvStatus = null;
    target.tvKuaidiName = null;
    target.llKuaidiName = null;
    target.tvKuaidiNum = null;
    target.llKuaidiNum = null;
    target.tvPayType = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.tvChexiaoshenqing = null;
    target.llYoujiInfo = null;
    target.tvAddress = null;
    target.llChexiao = null;
    target.tvRefundKuaidi = null;

    // Listeners are removed from the saved views so that taps no longer reach the activity.
    tvTianxiedanhaoView.setOnClickListener(null);
    tvTianxiedanhaoView = null;
    tvChexiaoshenqingView.setOnClickListener(null);
    tvChexiaoshenqingView = null;
  }
}
