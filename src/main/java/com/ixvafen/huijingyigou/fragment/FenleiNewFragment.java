/*
 * Shows a category screen. On view setup it asks the FenleiPresenter for data. When the presenter
 * delivers a list of FenleiBean through model(), it builds one FenleiGoodNewFragment page per bean
 * in a ViewPager linked to a TabLayout. The selected tab gets a custom inflated text view showing
 * the tab's title, and an unselected tab has its custom view removed. The status bar is set to
 * white with dark icons on setup, and again each time the fragment is shown after being hidden.
 * Tapping the search text posts the typed text as a SearchBean on the default EventBus.
 */
package com.ixvafen.huijingyigou.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.MyViewPagerAdapter;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.FenleiBean;
import com.ixvafen.huijingyigou.bean.SearchBean;
import com.ixvafen.huijingyigou.presenter.FenleiPresenter;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FenleiNewFragment extends ToolBarFragment<FenleiPresenter> implements EntityView<ArrayList<FenleiBean>> {


    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle_view_left)
    RecyclerView recycleViewLeft;
    @BindView(R.id.recycle_view_good)
    RecyclerView recycleViewGood;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created in initAllMembersView and reused by onHiddenChanged, which calls it without a null
     * check, so setup must run before the fragment is first hidden and shown again.
     */
    ImmersionBar immersionBar;


    @Override
    protected String provideTitle() {
        // Title text meaning "category".
        return "分类";
    }

    private void initUpData(TabLayout.Tab tab, boolean isSelected) {
        // Inflated with no parent, so no root layout params are applied; the SuppressLint
        // annotation silences the lint warning about that.
        @SuppressLint("InflateParams") final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text_fenlei, null);
        // A selected tab shows the inflated TextView marked selected and carrying the tab's own
        // title; passing null on unselect returns the tab to its default look.
        if (isSelected) {
            view.setSelected(true);
            view.setText(tab.getText());
            tab.setCustomView(view);
        } else {
            tab.setCustomView(null);
        }
    }

    private void initTabLayout() {

        // Only select and unselect change the tab's look; reselecting the current tab does
        // nothing.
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
    protected int provideContentViewId() {
        return R.layout.ui_activity_fenlei2;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restyles only when becoming visible; reset() clears earlier bar settings before white
        // background and dark icons are applied again.
        if (!hidden) {
            immersionBar.reset()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The data request is started here; the list arrives later through model(), the EntityView
        // callback.
        presenter.getData();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

    }

    @Override
    public FenleiPresenter createPresenter() {
        return new FenleiPresenter();
    }


    @Override
    public void model(ArrayList<FenleiBean> fenleiBeans) {
        initTabLayout();
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());

        // With an empty list no pages are added, yet the adapter is still set and linked below.
        if (fenleiBeans.size() > 0) {
            for (FenleiBean fenleiBean : fenleiBeans) {
                // Each bean's second-level data is passed to its page as a JSON string built by a
                // new Gson; style_name becomes the page title that the tab strip later shows.
                pagerAdapter.addFragment(FenleiGoodNewFragment.getInstance(fenleiBean.styleId, new Gson().toJson(fenleiBean.second)), fenleiBean.style_name);
                tabLayout.addTab(tabLayout.newTab());
            }
        }
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(0);
        // Linked last, after the adapter is set, so the TabLayout takes its tabs and titles from
        // the adapter's pages.
        tabLayout.setupWithViewPager(viewpager);
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        SearchBean searchBean = new SearchBean();
        // The text is posted as typed, empty or not; nothing is checked before posting.
        searchBean.setContent(etSearchkey.getText().toString());
        //发送搜索内容事件
        EventBus.getDefault().post(searchBean);
    }
}
