/*
 * Connects StoreSetActivity's annotated fields to the views under a root view and routes taps on
 * eight rows to its onViewClicked. The constructor looks up each view once, assigns it to the
 * activity's field and keeps every clickable view in a field of its own. unbind later nulls those
 * activity fields, removes each listener and drops the stored views. The two calls form a pair,
 * because a second unbind throws.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;

/**
 * One instance serves one activity. target is set in the constructor and nulled in unbind, and
 * unbind uses that null to detect a second call.
 */
public class StoreSetActivity_ViewBinding implements Unbinder {
  private StoreSetActivity target;

  /**
   * Each of these fields keeps one clickable row so that unbind can remove the listener the row
   * was given.
   */
  private View view2131296690;

  private View view2131296705;

  private View view2131296682;

  private View view2131296681;

  private View view2131296765;

  private View view2131296764;

  private View view2131296660;

  private View view2131296703;

  public StoreSetActivity_ViewBinding(StoreSetActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSetActivity_ViewBinding(final StoreSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, if the view is missing or has
    // another type. ivHead, tvNickname and llNickname get no click handler.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Views that are both a field and a click source are found once, cast to LinearLayout,
    // assigned to the activity and stored here.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view2131296690 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so quick repeated taps call onViewClicked once. p0 is the tapped view, and the switch in
    // onViewClicked reads its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    // The remaining rows repeat the same find, cast, store and listen steps, each with its own
    // stored field.
    view = Utils.findRequiredView(source, R.id.ll_mendian_info, "field 'llMendianInfo' and method 'onViewClicked'");
    target.llMendianInfo = Utils.castView(view, R.id.ll_mendian_info, "field 'llMendianInfo'", LinearLayout.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_password, "field 'llEditPassword' and method 'onViewClicked'");
    target.llEditPassword = Utils.castView(view, R.id.ll_edit_password, "field 'llEditPassword'", LinearLayout.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_mobile, "field 'llEditMobile' and method 'onViewClicked'");
    target.llEditMobile = Utils.castView(view, R.id.ll_edit_mobile, "field 'llEditMobile'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu_xieyi, "field 'llYonghuXieyi' and method 'onViewClicked'");
    target.llYonghuXieyi = Utils.castView(view, R.id.ll_yonghu_xieyi, "field 'llYonghuXieyi'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_xieyi, "field 'llYinsiXieyi' and method 'onViewClicked'");
    target.llYinsiXieyi = Utils.castView(view, R.id.ll_yinsi_xieyi, "field 'llYinsiXieyi'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSetActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // throws.
    target.ivHead = null;
    target.llHead = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.llMendianInfo = null;
    target.llEditPassword = null;
    target.llEditMobile = null;
    target.llYonghuXieyi = null;
    target.llYinsiXieyi = null;
    target.llAbout = null;
    target.llLogout = null;

    // Removing the listeners means the rows no longer hold the anonymous listeners that captured
    // target.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
  }
}
