/*
 * Binds GoodDetailActivity's view fields to views found by id under a source view, and sends
 * clicks from five views to the activity's onViewClicked(View). The constructor looks up each
 * required view and casts it to the field's type. For each clickable view it also keeps the view
 * in a private field, so unbind can later remove that view's listener. unbind clears every field
 * and listener once, and a second call throws.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  private View llKefuView;

  private View llGouwucheView;

  private View tvAddcartView;

  private View tvBuynowView;

  private View ivColView;

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Searches the window's decor view, so this constructor only works once the activity's content
    // view is in place; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llWebviewContain = Utils.findRequiredViewAsType(source, R.id.ll_webview_contain, "field 'llWebviewContain'", LinearLayout.class);
    // One local is reused for each clickable lookup. Each description string names both the field
    // and the method, so a failed lookup reports which binding broke.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable post has
    // run on the main thread. This keeps a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view through, so the one shared handler can branch
        // on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gouwuche, "field 'llGouwuche' and method 'onViewClicked'");
    target.llGouwuche = Utils.castView(view, R.id.ll_gouwuche, "field 'llGouwuche'", LinearLayout.class);
    llGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcart, "field 'tvAddcart' and method 'onViewClicked'");
    target.tvAddcart = Utils.castView(view, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
    tvAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buynow, "field 'tvBuynow' and method 'onViewClicked'");
    target.tvBuynow = Utils.castView(view, R.id.tv_buynow, "field 'tvBuynow'", TextView.class);
    tvBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewXiangqing = Utils.findRequiredViewAsType(source, R.id.recycle_view_xiangqing, "field 'recycleViewXiangqing'", RecyclerView.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    target.tvDianzanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.ivPinglun = Utils.findRequiredViewAsType(source, R.id.iv_pinglun, "field 'ivPinglun'", ImageView.class);
    target.tvPingNum = Utils.findRequiredViewAsType(source, R.id.tv_ping_num, "field 'tvPingNum'", TextView.class);
    target.tvPinglunNum1 = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num1, "field 'tvPinglunNum1'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llShowPic = Utils.findRequiredViewAsType(source, R.id.ll_show_pic, "field 'llShowPic'", LinearLayout.class);
    // iv_col has no matching field in the activity, so only a listener is bound here. The view is
    // kept in ivColView only so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
    ivColView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Guards against a second unbind: target is null once the first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before anything else, so any repeat call hits the guard above instead of
    // working on cleared views.
    this.target = null;

    target.webview = null;
    target.llWebviewContain = null;
    target.llKefu = null;
    target.llGouwuche = null;
    target.tvAddcart = null;
    target.tvBuynow = null;
    target.recycleViewXiangqing = null;
    target.ivDianzan = null;
    target.tvDianzanNum = null;
    target.ivPinglun = null;
    target.tvPingNum = null;
    target.tvPinglunNum1 = null;
    target.ivHead = null;
    target.tvAdd = null;
    target.recycleView = null;
    target.llShowPic = null;

    // Removing each listener drops the anonymous class's reference to the activity. Without this,
    // the views would keep the activity reachable after unbind.
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llGouwucheView.setOnClickListener(null);
    llGouwucheView = null;
    tvAddcartView.setOnClickListener(null);
    tvAddcartView = null;
    tvBuynowView.setOnClickListener(null);
    tvBuynowView = null;
    ivColView.setOnClickListener(null);
    ivColView = null;
  }
}
