/*
 * Shows the user's after-sales orders as five swipeable pages, one OrderRefundFragment per filter.
 * initAllMembersView builds the pager with the filters "" (all) and "1" to "4", whose labels match
 * the refund_status labels shown by the detail screen. It then links the tab strip to the pager
 * and opens the page chosen by the "index" extra. A tab listener gives the selected tab a custom
 * text view and removes that view when the tab is deselected.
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
import com.ixvafen.huijingyigou.fragment.OrderRefundFragment;

public class OrderRefundListActivity extends ToolBarActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page to open first, read from the "index" extra; it is 0 (the "all" page) when the extra is
     * absent.
     */
    Integer index;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_list;
    }

    @Override
    protected String provideTitle() {
        return  "我的售后";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * A selected tab gets a newly inflated text view that is marked selected, so its
     * selected-state styling applies, and that carries the tab's own text; a deselected tab drops
     * the custom view and falls back to the default one.
     */
    private void initUpData(TabLayout.Tab tab, boolean selected) {
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (selected) {
            tabView.setSelected(true);
            tabView.setText(tab.getText());
            tab.setCustomView(tabView);
        } else {
            tab.setCustomView(null);
        }
    }

    private void initTabLayout() {
        // Only selection changes restyle tabs; reselecting the current tab does nothing.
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
        index=getIntent().getIntExtra("index",0);
        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The order of pages fixes what index means: 0 all, 1 under review, 2 in after-sales, 3
        // rejected, 4 completed.
        adapter.addFragment(OrderRefundFragment.getInstance(""), "全部");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderRefundFragment.getInstance("1"), "审核中");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderRefundFragment.getInstance("2"), "售后中");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderRefundFragment.getInstance("3"), "拒绝售后");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderRefundFragment.getInstance("4"), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(adapter);
        // ViewPager clamps an out-of-range item to the valid pages, so an index of 9 opens the
        // last page.
        viewpager.setCurrentItem(index);
        viewpager.setOffscreenPageLimit(0);
        // Linked last, after the adapter and current item are set, so the tab strip follows the
        // pager and selects the tab of the current page.
        tabLayout.setupWithViewPager(viewpager);
    }
}
