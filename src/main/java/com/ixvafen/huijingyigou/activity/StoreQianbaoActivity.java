/*
 * Shows a store's balance screen: a header filled from one network request, plus a two-page pager
 * of record lists, with taps routed to detail and withdrawal screens. initAllMembersView styles
 * the status bar, wires the tab listener, builds the pager from two StoreQianbaoFragment instances
 * (type "6" and "5"), attaches the TabLayout, then calls getData. getData sends storeId, page 1
 * and type 6 through JiamiUtil.jiami to HttpUtils.storeCashlist and writes the store image, name
 * and wallet into the header. onViewClicked switches on the clicked view's id.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.MyViewPagerAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.StoreQianbaoBean;
import com.ixvafen.huijingyigou.fragment.StoreQianbaoFragment;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CircleImageView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家的钱包
 */
public class StoreQianbaoActivity extends ToolBarActivity {

    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    /**
     * The four ll_ containers are bound but are not click targets; taps are handled on the
     * tv_*_shouyi views instead.
     */
    @BindView(R.id.ll_huiyuan)
    LinearLayout llHuiyuan;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.ll_tuandui)
    LinearLayout llTuandui;
    @BindView(R.id.ll_shangjia)
    LinearLayout llShangjia;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_huiyuan_shouyi)
    TextView tvHuiyuanShouyi;
    @BindView(R.id.tv_mendian_shouyi)
    TextView tvMendianShouyi;
    @BindView(R.id.tv_tuandui_shouyi)
    TextView tvTuanduiShouyi;
    @BindView(R.id.tv_shangjia_shouyi)
    TextView tvShangjiaShouyi;
    /**
     * Created once and reused on later initAllMembersView calls, which reset its settings before
     * applying new ones.
     */
    ImmersionBar immersionBar;

    /**
     * Swaps a tab's look on selection. A selected tab gets a freshly inflated custom TextView,
     * marked selected and carrying the tab's text. An unselected tab drops its custom view, so
     * TabLayout draws its default label again. A new view is inflated on every call, so no view is
     * shared between tabs.
     */
    private void initUpData(TabLayout.Tab tab, boolean ischeck) {
        // Inflated with a null parent, so the root element's layout params are not applied until
        // TabLayout adds the view.
        TextView textView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.custom_tab_layout_text, null);
        if (ischeck) {
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        } else {
            tab.setCustomView(null);
        }
    }

    /**
     * Registers the listener that keeps the custom tab views in step with selection; reselecting
     * the current tab changes nothing.
     */
    private void initTabLayout() {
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
    /**
     * Loads only the header data for the current store; just the store object of the response is
     * read.
     */
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getmUtil().getMyStoreid());
        // Fixed first page and type 6, the same type string the first pager fragment receives.
        params.put("page", 1);
        params.put("type",6);
        // The params map goes through JiamiUtil.jiami before sending, and results arrive in the
        // SubscriberRes callbacks below.
        HttpUtils.storeCashlist(new SubscriberRes<StoreQianbaoBean>() {
            @Override
            public void onSuccess(StoreQianbaoBean storeQianbaoBean) {
                // Loads the store image into the circular ivHead through TextUtil.getImagePath,
                // then sets the name and wallet texts.
                TextUtil.getImagePath(getContext(),storeQianbaoBean.store.store_img,ivHead,1,true);
                tvName.setText(storeQianbaoBean.store.store_name);
                tvJifen.setText(storeQianbaoBean.store.wallet);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // reset() clears any earlier settings on the reused instance, so only this configuration
        // applies: content fits system windows, light status bar text and a theme_color
        // background.
        immersionBar.reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.theme_color)
                .init();
        initTabLayout();
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Pages 0 and 1 are StoreQianbaoFragment instances that differ only in the type string
        // passed to getInstance.
        viewPagerAdapter.addFragment(StoreQianbaoFragment.getInstance("6"), "收益记录");
        tabLayout.addTab(tabLayout.newTab());
        viewPagerAdapter.addFragment(StoreQianbaoFragment.getInstance("5"), "提现记录");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(viewPagerAdapter);
        // Starts on page 0, the type 6 list.
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewpager);
        getData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through StoreQianbaoActivity_ViewBinding;
        // until this runs, the view fields used by the other methods are null.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的钱包";

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_activity_qianbao;

    }

    /**
     * No presenter; nothing in this class uses one.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Each earnings view opens StoreZijinMingxiActivity with a string extra named type: huiyuan 1,
     * mendian 2, tuandui 3, shangjia 4, so the case order below does not follow the numbers. The
     * back icon calls finishActivity and ll_tixian opens StoreTixianActivity. Any other id reaches
     * default and does nothing.
     */
    @OnClick({R.id.iv_my_fanhui, R.id.ll_tixian, R.id.tv_huiyuan_shouyi, R.id.tv_mendian_shouyi, R.id.tv_tuandui_shouyi, R.id.tv_shangjia_shouyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.ll_tixian:
                startActivity(StoreTixianActivity.class);
                break;
            case R.id.tv_huiyuan_shouyi://会员收益
                startActivity(new Intent(getContext(), StoreZijinMingxiActivity.class).putExtra("type","1"));
                break;
            case R.id.tv_mendian_shouyi://店铺收益
                startActivity(new Intent(getContext(), StoreZijinMingxiActivity.class).putExtra("type","2"));
                break;
            case R.id.tv_shangjia_shouyi://商家收益
                startActivity(new Intent(getContext(), StoreZijinMingxiActivity.class).putExtra("type","4"));
                break;
            case R.id.tv_tuandui_shouyi://团队收益
                startActivity(new Intent(getContext(), StoreZijinMingxiActivity.class).putExtra("type","3"));
                break;
            default:
                break;
        }
    }
}
