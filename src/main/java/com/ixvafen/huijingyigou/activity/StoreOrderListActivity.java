/*
 * Shows a shop's orders in four swiping pages, one StoreOrderFragment per status, with a tab strip
 * over them. initAllMembersView fills the pager adapter and picks the starting page from the
 * intent, then lets setupWithViewPager rebuild the tabs, so the adapter must be filled and the
 * current item set before that call. A tab-selection listener puts a custom text view on whichever
 * tab becomes selected and removes it from the one left behind.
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
import com.ixvafen.huijingyigou.fragment.StoreOrderFragment;

/**
 * Store orders by status, with the same tabs as the workbench: 待发货 "2", 待收货 "3", 已完成 "4"
 * and 售后 "5". The "index" extra (0-3) picks the first page. Reuses the shopper's order list
 * layout.
 */
public class StoreOrderListActivity extends ToolBarActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabLayout and viewpager from the window's views through
        // StoreOrderListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // BaseActivity skips attaching and detaching a presenter when this is null.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "订单管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_list;
    }

    /**
     * Gives a selected tab a newly inflated custom_tab_layout_text view, marked selected and
     * carrying the tab's own text. An unselected tab has its custom view cleared, so it draws its
     * default look again.
     */
    private void initUpData(TabLayout.Tab tab, boolean select) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (select) {
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        } else
            tab.setCustomView(null);
    }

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

            // A tap on the current tab changes nothing, so its custom view stays.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to the first page, 待发货, when the extra is missing.
        int index = getIntent().getIntExtra("index", 0);
        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(StoreOrderFragment.getInstance("2"), "待发货");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(StoreOrderFragment.getInstance("3"), "待收货");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(StoreOrderFragment.getInstance("4"), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(StoreOrderFragment.getInstance("5"), "售后");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(adapter);
        // ViewPager clamps the index into 0-3, so an index of 7 opens 售后 and -1 opens 待发货.
        // setupWithViewPager then selects the matching tab, which fires the listener above.
        viewpager.setCurrentItem(index);
        viewpager.setOffscreenPageLimit(0);
        // Rebuilds the tabs from the adapter titles, replacing the empty ones added above.
        tabLayout.setupWithViewPager(viewpager);
    }

}
