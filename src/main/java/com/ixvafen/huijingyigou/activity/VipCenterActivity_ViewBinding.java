/*
 * Binds VipCenterActivity's own view fields on top of those bound by
 * MyRecycleViewActivity_ViewBinding, and sends clicks on five of them to the activity's
 * onViewClicked. The constructor lets the superclass bind first. It then looks up each view under
 * the same root and keeps a private reference to each clickable view. unbind clears this class's
 * fields and listeners before handing off to super.unbind, so teardown runs in reverse order of
 * setup, and a second call throws.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;

public class VipCenterActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * Kept separately from the superclass's reference and typed as VipCenterActivity so the subclass
   * fields can be reached; null after unbind.
   */
  private VipCenterActivity target;

  /**
   * These five View fields exist only so unbind can remove the click listener from each clickable
   * view.
   */
  private View view7f0900fb;

  private View view7f0906eb;

  private View view7f0906f1;

  private View view7f090735;

  private View view7f0906f4;

  /**
   * Passes the decor view so ids anywhere in the activity's window are found; the content view
   * must already be set.
   */
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    // Must come first in the constructor; it binds the fields declared by the base activity before
    // the ones below.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes Utils throw here, with the field name in the
    // message, so the layout and field types must match.
    view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
    target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
    view7f0900fb = view;
    // Each clickable view gets its own debouncing listener that forwards the clicked view, so a
    // single handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.ivRenyuanShang = Utils.findRequiredViewAsType(source, R.id.iv_renyuan_shang, "field 'ivRenyuanShang'", ImageView.class);
    target.ivRenyuanXia = Utils.findRequiredViewAsType(source, R.id.iv_renyuan_xia, "field 'ivRenyuanXia'", ImageView.class);
    // ll_renyuan, ll_time, ll_yeji and ll_dingdanliang are each bound both as a field and as a
    // click source, so their references are also saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_renyuan, "field 'llRenyuan' and method 'onViewClicked'");
    target.llRenyuan = Utils.castView(view, R.id.ll_renyuan, "field 'llRenyuan'", LinearLayout.class);
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTimeShang = Utils.findRequiredViewAsType(source, R.id.iv_time_shang, "field 'ivTimeShang'", ImageView.class);
    target.ivTimeXia = Utils.findRequiredViewAsType(source, R.id.iv_time_xia, "field 'ivTimeXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view7f0906f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYejiShang = Utils.findRequiredViewAsType(source, R.id.iv_yeji_shang, "field 'ivYejiShang'", ImageView.class);
    target.ivYejiXia = Utils.findRequiredViewAsType(source, R.id.iv_yeji_xia, "field 'ivYejiXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yeji, "field 'llYeji' and method 'onViewClicked'");
    target.llYeji = Utils.castView(view, R.id.ll_yeji, "field 'llYeji'", LinearLayout.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDingdanliangShang = Utils.findRequiredViewAsType(source, R.id.iv_dingdanliang_shang, "field 'ivDingdanliangShang'", ImageView.class);
    target.ivDingdanliangXia = Utils.findRequiredViewAsType(source, R.id.iv_dingdanliang_xia, "field 'ivDingdanliangXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dingdanliang, "field 'llDingdanliang' and method 'onViewClicked'");
    target.llDingdanliang = Utils.castView(view, R.id.ll_dingdanliang, "field 'llDingdanliang'", LinearLayout.class);
    view7f0906f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three are plain lookups with no listener, so unbind only needs to null them.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // target is cleared just after this check, so a repeated unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyFanhui = null;
    target.rlHeader = null;
    target.llNoNetwork = null;
    target.ivRenyuanShang = null;
    target.ivRenyuanXia = null;
    target.llRenyuan = null;
    target.ivTimeShang = null;
    target.ivTimeXia = null;
    target.llTime = null;
    target.ivYejiShang = null;
    target.ivYejiXia = null;
    target.llYeji = null;
    target.ivDingdanliangShang = null;
    target.ivDingdanliangXia = null;
    target.llDingdanliang = null;
    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // holding the activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
    view7f090735.setOnClickListener(null);
    view7f090735 = null;
    view7f0906f4.setOnClickListener(null);
    view7f0906f4 = null;

    // Runs last, mirroring the constructor where super ran first, so the base class clears its own
    // fields after this class is done.
    super.unbind();
  }
}
