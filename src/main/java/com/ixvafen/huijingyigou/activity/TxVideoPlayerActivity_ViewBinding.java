/*
 * Binds the player view, the back icon, the title and the top bar of a TxVideoPlayerActivity from
 * a source root. Debounced taps on the back icon are routed to target.onViewClicked(). unbind
 * nulls all four fields and detaches that listener, and it throws on a second call.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvafen.huijingyigou.R;

public class TxVideoPlayerActivity_ViewBinding implements Unbinder {
  private TxVideoPlayerActivity target;

  /**
   * The back icon view is kept so unbind can remove its listener after the activity field is
   * cleared.
   */
  private View ivFanhuiPreView;

  public TxVideoPlayerActivity_ViewBinding(TxVideoPlayerActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TxVideoPlayerActivity_ViewBinding(final TxVideoPlayerActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds another view type there.
    target.superVodPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui_pre, "field 'ivFanhuiPre' and method 'onViewClicked'");
    target.ivFanhuiPre = Utils.castView(view, R.id.iv_fanhui_pre, "field 'ivFanhuiPre'", ImageView.class);
    ivFanhuiPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TxVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superVodPlayerView = null;
    target.ivFanhuiPre = null;
    target.tvTitle = null;
    target.rlTop = null;

    // The listener is removed so the back icon no longer calls into the released activity.
    ivFanhuiPreView.setOnClickListener(null);
    ivFanhuiPreView = null;
  }
}
