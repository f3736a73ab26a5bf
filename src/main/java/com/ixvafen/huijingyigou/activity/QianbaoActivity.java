/*
 * Shows a collapsing header with summary amounts above a refreshable list of MoneyBean rows,
 * driven by QianbaoMingziPresenter through the MySwipeRefreshActivity base. initAllMembersView
 * sets the list condition to "1" before running base setup, then styles the status and navigation
 * bars and hooks the collapsing toolbar's scrim callback. The model method fills the header from a
 * QianbaoBean, while the base class handles list items with the adapter and linear layout manager
 * supplied here. ButterKnife fills the view fields in onCreate; the back icon and the tv_tixian
 * button are the two click targets.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.QianbaoAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.MoneyBean;
import com.ixvafen.huijingyigou.bean.QianbaoBean;
import com.ixvafen.huijingyigou.presenter.QianbaoMingziPresenter;
import com.ixvafen.huijingyigou.view.EntityArrayView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class QianbaoActivity extends MySwipeRefreshActivity<QianbaoMingziPresenter, QianbaoAdapter, MoneyBean> implements EntityArrayView<MoneyBean, QianbaoBean> {
    /**
     * These fields are assigned by QianbaoActivity_ViewBinding and set back to null by its unbind,
     * so they can only be used between binding and unbinding.
     */
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.tv_jinrishouyi)
    TextView tvJinrishouyi;
    @BindView(R.id.tv_leijishouyi)
    TextView tvLeijishouyi;
    @BindView(R.id.ll_head)
    Toolbar llHead;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_money_ke)
    TextView tvMoneyKe;
    @BindView(R.id.tv_money_dai)
    TextView tvMoneyDai;
    @BindView(R.id.tv_money_yi)
    TextView tvMoneyYi;

    /**
     * Created lazily on first setup and reused afterwards; reset() clears any earlier settings
     * before the new ones are applied.
     */
    ImmersionBar immersionBar;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qianbao;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The condition is set before the super call, so it is already in place when base
        // initialization runs.
        setCondition("1");
        super.initAllMembersView();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme_color)//这里是状态栏的颜色
                .navigationBarColor(R.color.theme_backgrond)
                .autoDarkModeEnable(true,0.2f)
                .init();
        // Only a shown report acts: the content scrim is removed as soon as it appears, and a
        // hidden report changes nothing.
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (shown){
                    coolapsingToolbar.setContentScrim(null);
                }
            }
        });
    }

    @Override
    public QianbaoMingziPresenter createPresenter() {
        return new QianbaoMingziPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected QianbaoAdapter provideAdapter() {
        return new QianbaoAdapter();
    }

    @Override
    public void model(QianbaoBean bean) {
        tvJinrishouyi.setText(bean.today_total);
        tvLeijishouyi.setText("累计收益 "+bean.total);

        tvMoneyKe.setText(bean.expend_amount1);
        tvMoneyDai.setText(bean.expend_amount2);
        tvMoneyYi.setText(bean.expend_amount3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds QianbaoActivity_ViewBinding for this class, which fills the @BindView
        // fields from the window's decor view and wires the two click handlers.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_my_fanhui, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_tixian: {
                startActivity(TixianActivity.class);
                break;
            }
        }
    }
}
