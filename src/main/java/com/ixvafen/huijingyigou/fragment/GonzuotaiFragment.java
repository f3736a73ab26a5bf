/*
 * Runs a store workbench screen. A header shows income, order count and wallet figures loaded from
 * the store order list request. Below it, a tabbed ViewPager holds four StoreOrderFragment pages
 * built once during view setup. The header request repeats on every onResume, so the figures
 * reload whenever the screen returns. The selected tab gets a custom inflated text view, and the
 * status bar uses the theme colour with light icons, applied on setup and again whenever the
 * fragment is shown after being hidden. Tapping the wallet row opens StoreQianbaoActivity.
 */
package com.ixvafen.huijingyigou.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.StoreQianbaoActivity;
import com.ixvafen.huijingyigou.adapter.MyViewPagerAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.GongzuotaiBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.HashMap;
import java.util.Map;

public class GonzuotaiFragment extends ToolBarFragment {


    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_order_numer)
    TextView tvOrderNumer;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.coolapsing_toolbar)
    CollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Created in initAllMembersView and reused by onHiddenChanged, which calls it without a null
     * check, so setup must have run first.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gongzuotai;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // reset() runs first so bar settings made elsewhere do not linger before the theme
            // colour and light status icons are applied.
            immersionBar.reset()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.theme_color)
                    .init();
        }

    }

    @OnClick(R.id.ll_wallet)
    public void onViewClicked() {
        startActivity(StoreQianbaoActivity.class);
    }


    private void initUpData(TabLayout.Tab tab, boolean isSelected) {
        // Inflated with no parent; in the selected case this fresh TextView becomes the tab's
        // custom view, and null restores the default look.
        @SuppressLint("InflateParams") final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelected) {
            view.setSelected(true);
            view.setText(tab.getText());
            tab.setCustomView(view);
        } else {
            tab.setCustomView(null);
        }
    }

    private void initTabLayout() {

        // Only select and unselect change the tab's look; reselecting does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initUpData(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initUpData(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    public void getData() {
        // Request parameters are the first page only, the store id from the app-wide util, and
        // order_status 2, the same status value the first tab page is built with.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        map.put("order_status", 2);
        // The parameter map is passed through JiamiUtil.jiami before sending. The callback writes
        // three header values straight into the TextViews.
        HttpUtils.storeOrderList(new SubscriberRes<GongzuotaiBean>() {
            @Override
            public void onSuccess(GongzuotaiBean gongzuotai) {
                // Only the success path touches the header views.
                tvIncome.setText(gongzuotai.total);
                tvOrderNumer.setText(gongzuotai.order_count);
                tvWallet.setText(gongzuotai.wallet);

            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after setup, so the header figures reload each
        // time the fragment comes back to the foreground.
        getData();

    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // ImmersionBar is created once per fragment instance and kept for onHiddenChanged.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.theme_color)
                .init();
        // The listener is attached before tabs are added or linked, so selection events raised
        // during that work already reach it.
        initTabLayout();
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        // Four pages in fixed order, each given a status string from "2" to "5". The titles read
        // pending shipment, pending receipt, completed and after-sales, and the tab strip takes
        // them from the adapter.
        pagerAdapter.addFragment(StoreOrderFragment.getInstance("2"), "待发货");
        tabLayout.addTab(tabLayout.newTab());
        pagerAdapter.addFragment(StoreOrderFragment.getInstance("3"), "待收货");
        tabLayout.addTab(tabLayout.newTab());
        pagerAdapter.addFragment(StoreOrderFragment.getInstance("4"), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        pagerAdapter.addFragment(StoreOrderFragment.getInstance("5"), "售后");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(0);
        // Linked after the adapter is set so the tabs are filled from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewpager);


    }


    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this screen loads its data through HttpUtils in getData().
        return null;
    }
}
