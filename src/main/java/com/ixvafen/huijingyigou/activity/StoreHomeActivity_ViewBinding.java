/*
 * Binds the store home screen's views on top of the inherited RecyclerView screen binding. The
 * constructor first runs the base constructor on the same source, then binds this screen's fields.
 * Eleven clickable views get debouncing listeners that forward to target.onViewClicked, and they
 * are kept in private fields for unbind. Header, rating-star, loading and refresh views are bound
 * without listeners. unbind must be called once; a second call throws before the base unbind is
 * reached.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for StoreHomeActivity. The base binding binds recycle_view first; unbind() clears
 * this class's fields and listeners before the base releases its own.
 */
public class StoreHomeActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  /**
   * A typed reference separate from whatever the base binding stores, so this class can assign
   * StoreHomeActivity's own fields. It is set after super() returns.
   */
  private StoreHomeActivity target;

  private View ivFanhuiBlackView;

  private View ivFanhuiNewView;

  private View tvTelView;

  private View tvAddressView;

  private View tvTuijianView;

  private View tvRenmenView;

  private View tvZongheView;

  private View tvAllView;

  private View tvXinpinView;

  private View tvXiaoliangView;

  private View tvSearchView;

  @UiThread
  public StoreHomeActivity_ViewBinding(StoreHomeActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomeActivity_ViewBinding(final StoreHomeActivity target, View source) {
    // Java requires the base constructor first. If a base lookup throws, none of this class's
    // fields are assigned.
    super(target, source);

    this.target = target;

    View view;
    // Both back buttons, ivFanhuiBlack and ivFanhuiNew, forward to the same handler. The activity
    // decides which one is visible.
    view = Utils.findRequiredView(source, R.id.iv_fanhui_black, "field 'ivFanhuiBlack' and method 'onViewClicked'");
    target.ivFanhuiBlack = Utils.castView(view, R.id.iv_fanhui_black, "field 'ivFanhuiBlack'", ImageView.class);
    ivFanhuiBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanhui_new, "field 'ivFanhuiNew' and method 'onViewClicked'");
    target.ivFanhuiNew = Utils.castView(view, R.id.iv_fanhui_new, "field 'ivFanhuiNew'", ImageView.class);
    ivFanhuiNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two name views and the five star images are display-only, so they get fields but no
    // listeners and no private view references.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreName1 = Utils.findRequiredViewAsType(source, R.id.tv_store_name1, "field 'tvStoreName1'", TextView.class);
    target.ivXing1 = Utils.findRequiredViewAsType(source, R.id.iv_xing1, "field 'ivXing1'", ImageView.class);
    target.ivXing2 = Utils.findRequiredViewAsType(source, R.id.iv_xing2, "field 'ivXing2'", ImageView.class);
    target.ivXing3 = Utils.findRequiredViewAsType(source, R.id.iv_xing3, "field 'ivXing3'", ImageView.class);
    target.ivXing4 = Utils.findRequiredViewAsType(source, R.id.iv_xing4, "field 'ivXing4'", ImageView.class);
    target.ivXing5 = Utils.findRequiredViewAsType(source, R.id.iv_xing5, "field 'ivXing5'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Here tv_tel is clickable, unlike the form binding, where the same id is display-only.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_head view is cast to Toolbar. If the layout puts any other view type under that id,
    // this line throws.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // tvTuijian, tvRenmen, tvZonghe, tvAll, tvXinpin and tvXiaoliang are all wired the same way.
    // The single onViewClicked handler must switch on the view id to treat them differently.
    view = Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    tvTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renmen, "field 'tvRenmen' and method 'onViewClicked'");
    target.tvRenmen = Utils.castView(view, R.id.tv_renmen, "field 'tvRenmen'", TextView.class);
    tvRenmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    tvZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinpin, "field 'tvXinpin' and method 'onViewClicked'");
    target.tvXinpin = Utils.castView(view, R.id.tv_xinpin, "field 'tvXinpin'", TextView.class);
    tvXinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onViewClicked'");
    target.tvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    tvXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field has no listener; only the tvSearch button below triggers
    // onViewClicked.
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-network and loading panels and the Lottie view are bound only, so the activity can
    // toggle them.
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    // The field name keeps the id's spelling (coolapsing). This class refers to it by name, so
    // renaming it in the activity needs a matching change here.
    target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", CustomRoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    StoreHomeActivity target = this.target;
    // A second call throws here, before super.unbind runs, so the base is unbound once at most.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this class assigned is nulled, 28 in all, including the display-only ones that
    // had no listener.
    target.ivFanhuiBlack = null;
    target.ivFanhuiNew = null;
    target.tvStoreName = null;
    target.tvStoreName1 = null;
    target.ivXing1 = null;
    target.ivXing2 = null;
    target.ivXing3 = null;
    target.ivXing4 = null;
    target.ivXing5 = null;
    target.tvTime = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llHead = null;
    target.appBar = null;
    target.tvTuijian = null;
    target.tvRenmen = null;
    target.tvZonghe = null;
    target.tvAll = null;
    target.tvXinpin = null;
    target.tvXiaoliang = null;
    target.etSearchkey = null;
    target.tvSearch = null;
    target.llNoNetwork = null;
    target.lottieView = null;
    target.llLoading = null;
    target.coolapsingToolbar = null;
    target.smartLayout = null;
    target.ivStoreImg = null;

    // Listeners are detached only on the eleven views that received one in the constructor.
    ivFanhuiBlackView.setOnClickListener(null);
    ivFanhuiBlackView = null;
    ivFanhuiNewView.setOnClickListener(null);
    ivFanhuiNewView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvTuijianView.setOnClickListener(null);
    tvTuijianView = null;
    tvRenmenView.setOnClickListener(null);
    tvRenmenView = null;
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvXinpinView.setOnClickListener(null);
    tvXinpinView = null;
    tvXiaoliangView.setOnClickListener(null);
    tvXiaoliangView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Runs last, after this class has released its own fields and listeners, so the base's cleanup
    // sees the subclass state already cleared.
    super.unbind();
  }
}
