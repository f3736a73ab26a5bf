/*
 * Shows a refreshable list in a vertical layout, built on MySwipeRefreshActivity, which takes its
 * title, layout, adapter, layout manager and presenter from the overrides here. VipCenterPresenter
 * supplies pages of data that come back through addNews, where an empty first page switches the
 * adapter to an empty-state layout. The header has a back button and four clickable rows, each
 * with a pair of images. ButterKnife.bind fills the view fields in onCreate, and the status bar is
 * styled in initAllMembersView.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.VipCenterAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.presenter.VipCenterPresenter;

import java.util.List;

/**
 * 会员中心
 * class VipCenterActivity
 */
public class VipCenterActivity extends MySwipeRefreshActivity<VipCenterPresenter, VipCenterAdapter, Object> {


    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.iv_renyuan_shang)
    ImageView ivRenyuanShang;
    @BindView(R.id.iv_renyuan_xia)
    ImageView ivRenyuanXia;
    @BindView(R.id.ll_renyuan)
    LinearLayout llRenyuan;
    @BindView(R.id.iv_time_shang)
    ImageView ivTimeShang;
    @BindView(R.id.iv_time_xia)
    ImageView ivTimeXia;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_yeji_shang)
    ImageView ivYejiShang;
    @BindView(R.id.iv_yeji_xia)
    ImageView ivYejiXia;
    @BindView(R.id.ll_yeji)
    LinearLayout llYeji;
    @BindView(R.id.iv_dingdanliang_shang)
    ImageView ivDingdanliangShang;
    @BindView(R.id.iv_dingdanliang_xia)
    ImageView ivDingdanliangXia;
    @BindView(R.id.ll_dingdanliang)
    LinearLayout llDingdanliang;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Created on the first initAllMembersView call and reused if that method runs again.
     */
    ImmersionBar immersionBar;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // Light status-bar icons on the theme colour, with fitsSystemWindows so content is laid
        // out below the status bar; init applies the settings.
        immersionBar
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme_color)
                .init();
    }

    @Override
    protected String provideTitle() {
        return "会员中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected VipCenterAdapter provideAdapter() {
        return new VipCenterAdapter();
    }

    @Override
    public VipCenterPresenter createPresenter() {
        return new VipCenterPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_huiyuanzhongxin;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view, so it has to run after the content view is set,
        // which is why it follows super.onCreate.
        ButterKnife.bind(this);

    }


    @Override
    public void addNews(List<Object> newsList, int code) {
        // The base class handles the page first; the check below only covers an empty first page.
        // For example, page 1 with 0 items shows ui_empty_zanwuneirong, while page 3 with 0 items
        // leaves the rows already shown.
        super.addNews(newsList, code);
        if (newsList.size() == 0 && page == 1) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    /**
     * Five ids are registered, but only iv_my_fanhui has a case, which closes the screen through
     * finishActivity; the four row ids match no case, so their clicks do nothing here.
     */
    @OnClick({R.id.iv_my_fanhui, R.id.ll_renyuan, R.id.ll_time, R.id.ll_yeji, R.id.ll_dingdanliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
        }
    }
}
