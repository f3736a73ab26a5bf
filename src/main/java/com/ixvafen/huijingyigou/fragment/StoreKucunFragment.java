/*
 * Shows the store's stock screen: a top row of three sale-state tabs, a search box, and a second
 * tab row tied to a ViewPager with one stock page per category returned by the presenter.
 * initAllMembersView sets the status bar, hooks the custom tab views, adds the three state tabs,
 * asks the presenter for categories and registers the filter listeners. The categories arrive in
 * model, which builds the pages. Tab changes and search edits write into one shared ConditionBean
 * and post that same instance on the default EventBus, so every post carries both the current sale
 * state and the keyword.
 */
package com.ixvafen.huijingyigou.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.MyViewPagerAdapter;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.FenleiBean;
import com.ixvafen.huijingyigou.presenter.StoreFenleiPresenter;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StoreKucunFragment extends ToolBarFragment<StoreFenleiPresenter> implements EntityView<ArrayList<FenleiBean>> {

    @BindView(R.id.tabLayout_top)
    TabLayout tabLayoutTop;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    ImmersionBar immersionBar;
    /**
     * Single filter object reused for every post and never replaced, so subscribers always receive
     * the latest is_sell and keyword together.
     */
    ConditionBean conditionBean = new ConditionBean();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the white status bar with dark text each time this fragment is shown again
        // through show/hide.
        if (!hidden) {
            immersionBar.reset()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        // Created once and reused; reset() clears earlier settings before this fragment's
        // configuration is applied.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // The custom-view listeners are attached before any tab exists, so when the first tab is
        // added and TabLayout selects it automatically, it already gets the selected custom view.
        initTabLayout();
        // Clears any tabs from the top row before the three fixed sale-state tabs are added.
        tabLayoutTop.removeAllTabs();
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("全部"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("已上架"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("已下架"));
        // Requests the category list; the presenter answers through model.
        presenter.getData();
        // Registered after the tabs are added, so the automatic selection of the first tab posts
        // nothing and only user changes post. Tab text maps to is_sell: 全部 gives 0, 已上架 gives 1,
        // 已下架 gives 2. Reselecting the current tab does nothing.
        tabLayoutTop.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                if ("全部".equals(text)) {
                    conditionBean.setIs_sell("0");
                } else if ("已上架".equals(text)) {
                    conditionBean.setIs_sell("1");
                } else if ("已下架".equals(text)) {
                    conditionBean.setIs_sell("2");
                }
                EventBus.getDefault().post(conditionBean);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box, which posts an empty keyword;
                // each keystroke posts once.
                conditionBean.setKeyword(etSearchkey.getText().toString());
                EventBus.getDefault().post(conditionBean);
            }
        });
    }


    /**
     * Marks a selected top tab by inflating a new custom_tab_layout_text view in the selected
     * state with the tab's text; on unselect the custom view is removed, so the tab falls back to
     * the default look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelected) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelected) {
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        } else {
            tab.setCustomView(null);
        }
    }

    /**
     * Same as initUpData but for the category row, using the custom_tab_layout_text2 layout.
     */
    private void initUpData1(TabLayout.Tab tab, boolean isSelected) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text2, null);
        if (isSelected) {
            textView.setSelected(true);

            textView.setText(tab.getText());

            tab.setCustomView(textView);
        } else {
            tab.setCustomView(null);
        }
    }

    /**
     * Links each tab row to its custom-view helper; reselecting a tab leaves its view as it is.
     */
    private void initTabLayout() {
        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initUpData1(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initUpData1(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_fragment_kucun;
    }


    @Override
    public StoreFenleiPresenter createPresenter() {
        return new StoreFenleiPresenter();
    }

    /**
     * Builds a new adapter on each call: one StoreGoodKucunFragment per category, given its
     * styleId and its second list turned into JSON by Gson, with style_name passed alongside. An
     * empty list gives the pager an empty adapter and no pages.
     */
    @Override
    public void model(ArrayList<FenleiBean> data) {
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        if (data.size() > 0) {
            for (FenleiBean fenleiBean : data) {
                myViewPagerAdapter.addFragment(StoreGoodKucunFragment.getInstance(fenleiBean.styleId, new Gson().toJson(fenleiBean.second)), fenleiBean.style_name);
                // setupWithViewPager below removes all tabs and recreates one per adapter page, so
                // these tabs do not last.
                tabLayout.addTab(tabLayout.newTab());
            }
        }
        viewpager.setAdapter(myViewPagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(0);
        // From here on, the category tabs and the pager follow each other's selection.
        tabLayout.setupWithViewPager(viewpager);
    }
}
