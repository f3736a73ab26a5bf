/*
 * Shows the signed-in member's team: a header with avatar, nickname, level and three totals, and a
 * tabbed pager of three TuijianFragment lists. initAllMembersView sets up the tab styling, the
 * status bar and the toolbar scrim, then starts two requests keyed by the stored memberId. The
 * myspread response fills the header and builds the pager and its tabs. The index response shows
 * or hides the level label. Both requests send their parameters through JiamiUtil.jiami, and each
 * success callback writes straight to the bound views.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.TuanduiBean;
import com.ixvafen.huijingyigou.fragment.TuijianFragment;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.widget.CircleImageView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队
 */
public class TeamActivity extends ToolBarActivity {

    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.tv_zongrenshu)
    TextView tvZongrenshu;
    @BindView(R.id.tv_zongdingdan)
    TextView tvZongdingdan;
    @BindView(R.id.tv_zongyeji)
    TextView tvZongyeji;
    @BindView(R.id.ll_head)
    Toolbar llHead;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Created once and reused, so a repeated call to initAllMembersView resets the same bar
     * instead of making a new one.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuandui;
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
    public BasePresenter createPresenter() {
        return null;
    }

    private void initUpData(TabLayout.Tab tab, boolean select) {
        // Inflates a fresh TextView on each call and passes no parent, so the custom view gets no
        // layout params from the tab.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text1, null);
        // Only the selected tab gets the custom text view; clearing it on unselect returns that
        // tab to the default look, so at most one tab looks different at a time.
        if (select) {
            view.setSelected(true);
            view.setText(tab.getText());
            tab.setCustomView(view);
        } else {
            tab.setCustomView(null);
        }
    }

    private void initTabLayout() {
        // Registered before getData builds the tabs, so the tab selected when the pager is
        // attached also gets the custom view.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the inflated layout; the bound views are null until this
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initTabLayout();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.theme_color)
                .navigationBarColor(R.color.theme_backgrond)
                .autoDarkModeEnable(true, 0.2f)
                .init();
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                // Clearing the content scrim when it would be shown keeps the collapsed toolbar
                // without a scrim colour.
                if (shown) {
                    coolapsingToolbar.setContentScrim(null);
                }
            }
        });
        getData();
        getUserData();
    }

    public void getUserData() {
        Map<String, Object> map = new HashMap<>();
        // Needs a stored user; getUserinfo() is dereferenced directly to read memberId.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // An empty grade name hides the level label entirely rather than showing a blank
                // one.
                if (StringUtil.isEmpty(bean.grade_name)) {
                    tvLevel.setVisibility(View.GONE);
                } else {
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText(bean.grade_name);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        // Asks for type 1, page 1; from this response only the member summary is used.
        map.put("type", 1);
        map.put("page", 1);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.myspread(new SubscriberRes<TuanduiBean>() {
            @Override
            public void onSuccess(TuanduiBean bean) {
                TextUtil.getImagePath(getContext(), bean.member.image_head, ivHead, 1, true);
                tvNickname.setText(bean.member.nickName);
                // Appending "" turns each count into a string, so setText gets text rather than a
                // resource id.
                tvZongrenshu.setText(bean.member.spread_count + "");
                tvZongdingdan.setText(bean.member.order_count + "");
                tvZongyeji.setText(bean.member.total + "");
                MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                // Each tab title includes that group's count, for example a spread_count1 of 5
                // puts "(5)" after the first label; the fragment keys "1", "2" and "3" keep the
                // pages in that order.
                viewPagerAdapter.addFragment(TuijianFragment.getInstance("1"), "推荐会员(" + bean.member.spread_count1 + ")");
                tabLayout.addTab(tabLayout.newTab());
                viewPagerAdapter.addFragment(TuijianFragment.getInstance("2"), "推荐门店(" + bean.member.spread_count2 + ")");
                tabLayout.addTab(tabLayout.newTab());
                viewPagerAdapter.addFragment(TuijianFragment.getInstance("3"), "推荐商家(" + bean.member.spread_count3 + ")");
                tabLayout.addTab(tabLayout.newTab());
                viewpager.setAdapter(viewPagerAdapter);
                viewpager.setCurrentItem(0);
                // Keeps one page on either side of the visible page alive, so moving to a
                // neighbouring tab does not recreate its fragment.
                viewpager.setOffscreenPageLimit(1);
                // setupWithViewPager rebuilds the tabs from the adapter's page titles, which is
                // how the tabs get their labelled text.
                tabLayout.setupWithViewPager(viewpager);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @OnClick(R.id.iv_my_fanhui)
    public void onViewClicked() {
        // The back arrow only closes this screen.
        finishActivity();
    }
}
