/*
 * Shows a screen with a collapsing header above a refreshable list by plugging into
 * MySwipeRefreshActivity's hooks. Those hooks supply the layout id, a linear layout manager, a
 * DianpuZonglanAdapter, and a DianpuzonglanPresenter. The views are bound with ButterKnife in
 * onCreate. initAllMembersView styles the status and navigation bars through ImmersionBar and
 * removes the toolbar's content scrim once it is shown. The back icon is the only click the screen
 * handles, and it finishes the activity.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.DianpuZonglanAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.presenter.DianpuzonglanPresenter;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

import java.util.List;

/**
 * The third type argument is Object, so list items reach addNews untyped.
 */
public class DianpuZonglanActivity extends MySwipeRefreshActivity<DianpuzonglanPresenter, DianpuZonglanAdapter, Object> {

    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_fenrun)
    TextView tvTotalFenrun;
    @BindView(R.id.ll_head)
    Toolbar llHead;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    ImmersionBar immersionBar;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_dianpuzonglan;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A LinearLayoutManager built from only a context lays items out in a vertical list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DianpuZonglanAdapter provideAdapter() {
        return new DianpuZonglanAdapter();
    }

    @Override
    public DianpuzonglanPresenter createPresenter() {
        return new DianpuzonglanPresenter();
    }

    @Override
    public void addNews(List<Object> data, int size) {
        // Only forwards to the base class and adds no handling of its own.
        super.addNews(data, size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's views, so it is done after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The ImmersionBar instance is created once and reused. reset() drops any earlier settings
        // before the chain below reapplies them.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme_color)
                .navigationBarColor(R.color.theme_backgrond)
                .autoDarkModeEnable(true, 0.2f)
                .init();
        // The listener reads coolapsingToolbar, so that field must already be bound when this
        // method runs.
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                // Once the scrim is reported as shown, the content scrim is set to null. It stays
                // null afterwards, so later collapses draw no scrim over the toolbar.
                if(shown) {
                    coolapsingToolbar.setContentScrim(null);
                }
            }
        });
    }

    @OnClick(R.id.iv_my_fanhui)
    public void onViewClicked(View view) {
        // Only the back icon's id is handled. Any other id falls through the switch without
        // effect.
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
        }
    }
}
