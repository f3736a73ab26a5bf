/*
 * Shows the user's orders in five tabs ("全部", "待发货", "待收货", "待自提", "已完成"), each backed by an order
 * list fragment created with a status filter. Pages live in a ViewPager, and the tab strip is
 * linked to it, so swiping and tapping stay in step. An intent extra picks the page shown first. A
 * tab-selection listener swaps a custom text view onto the selected tab and removes it from the
 * one being left.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.MyViewPagerAdapter;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.fragment.OrderListFragment;

/**
 * 我的订单
 */
public class OrderListActivity extends ToolBarActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Starting page position read from the "index" intent extra, defaulting to 0, the "全部" tab.
     */
    Integer index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the bound fields are null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_list;
    }

    //切换选项卡时为选中的选项卡设置自定义文字视图
    private void initUpData(TabLayout.Tab tab, boolean select) {
        // The view is inflated with no parent, so the selected tab's look comes only from the
        // custom layout plus the selected state and the tab's own text set below.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (select) {
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        } else
            tab.setCustomView(null);
    }

    //初始化标签栏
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

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ViewPager clamps the position passed to setCurrentItem into the range 0 to 4, so an
        // out-of-range extra opens the first or last tab.
        index = getIntent().getIntExtra("index", 0);
        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this.getSupportFragmentManager());
        // Each fragment gets a status filter string; the empty string is passed for the "全部" tab.
        // The codes do not follow tab order: position 3 uses "5" and position 4 uses "4".
        adapter.addFragment(OrderListFragment.getInstance(""), "全部");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderListFragment.getInstance("2"), "待发货");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderListFragment.getInstance("3"), "待收货");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderListFragment.getInstance("5"), "待自提");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderListFragment.getInstance("4"), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(index);
        // ViewPager raises limits below 1 to 1, so the page on each side of the current one still
        // stays loaded.
        viewpager.setOffscreenPageLimit(0);
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles and keeps the
        // selected tab in sync with the current page, so the listener added in initTabLayout is
        // what styles the selected tab.
        tabLayout.setupWithViewPager(viewpager);
    }

}
