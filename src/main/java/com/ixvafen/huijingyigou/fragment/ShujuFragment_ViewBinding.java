/*
 * Wires the views of ShujuFragment's layout into its fields, on top of what
 * MyRecycleViewFragment_ViewBinding binds, and sends clicks on three text views to the fragment's
 * single onViewClicked handler. The constructor looks up each view by id in the source view and
 * assigns it to the fragment, and unbind reverses this. The binding holds the fragment until
 * unbind, which may run only once: a second call throws because target is already null.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewFragment_ViewBinding;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class ShujuFragment_ViewBinding extends MyRecycleViewFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private ShujuFragment target;

  /**
   * The clickable views are kept here as well as in the fragment's fields, so unbind can still
   * detach their listeners after the fragment fields are nulled.
   */
  private View tvRitongjiView;

  private View tvYingyeeView;

  private View tvFenruneView;

  public ShujuFragment_ViewBinding(final ShujuFragment target, View source) {
    // The base binding runs first, so its views are bound before this class's own lookups.
    super(target, source);

    this.target = target;

    View viewSource;
    // Each required lookup throws with a message naming the field if the id is missing from the
    // layout or the view has another type, so the layout must contain every id used here.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalShouyi = Utils.findRequiredViewAsType(source, R.id.tv_total_shouyi, "field 'tvTotalShouyi'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderNumYouxiao = Utils.findRequiredViewAsType(source, R.id.tv_order_num_youxiao, "field 'tvOrderNumYouxiao'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    // The clickable views are first found as plain views, so the one instance gets the cast field,
    // the stored reference and the listener; the description names both the field and the method
    // for the error message.
    viewSource = Utils.findRequiredView(source, R.id.tv_ritongji, "field 'tvRitongji' and method 'onViewClicked'");
    target.tvRitongji = Utils.castView(viewSource, R.id.tv_ritongji, "field 'tvRitongji'", TextView.class);
    tvRitongjiView = viewSource;
    // DebouncingOnClickListener ignores further clicks until a runnable posted to the main thread
    // re-enables clicking, so a double tap fires once; all three listeners pass the clicked view
    // so onViewClicked can branch on it.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_yingyee, "field 'tvYingyee' and method 'onViewClicked'");
    target.tvYingyee = Utils.castView(viewSource, R.id.tv_yingyee, "field 'tvYingyee'", TextView.class);
    tvYingyeeView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_fenrune, "field 'tvFenrune' and method 'onViewClicked'");
    target.tvFenrune = Utils.castView(viewSource, R.id.tv_fenrune, "field 'tvFenrune'", TextView.class);
    tvFenruneView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the remaining steps can still reach the
    // fragment.
    ShujuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.llNoNetwork = null;
    target.tvTotal = null;
    target.tvTotalShouyi = null;
    target.tvOrderNum = null;
    target.tvOrderNumYouxiao = null;
    target.llHead = null;
    target.coolapsingToolbar = null;
    target.tvRitongji = null;
    target.tvYingyee = null;
    target.tvFenrune = null;
    target.appBar = null;
    target.smartLayout = null;
    target.lottieView = null;
    target.llLoading = null;

    // Listeners are removed before the stored views are dropped, so the views stop holding
    // anonymous listeners that reference the fragment.
    tvRitongjiView.setOnClickListener(null);
    tvRitongjiView = null;
    tvYingyeeView.setOnClickListener(null);
    tvYingyeeView = null;
    tvFenruneView.setOnClickListener(null);
    tvFenruneView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
