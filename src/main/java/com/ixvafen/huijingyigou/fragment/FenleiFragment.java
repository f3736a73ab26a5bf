/*
 * Shows a two-level category browser: a left list of top-level categories and, for the selected
 * one, a tab row with one FenleiGoodFragment page per second-level category. initAllMembersView
 * asks the presenter for data and prepares the left list. model receives the categories, fills the
 * list and builds pages for the first category. Tapping another left row rebuilds the pager for
 * that category, and a selected tab is marked by swapping in a custom selected TextView.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.FenleiLeftAdapter;
import com.ixvafen.huijingyigou.adapter.MyViewPagerAdapter;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.FenleiBean;
import com.ixvafen.huijingyigou.bean.FenleiSecondBean;
import com.ixvafen.huijingyigou.presenter.FenleiPresenter;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;

/**
 * 分类
 */

public class FenleiFragment extends ToolBarFragment<FenleiPresenter> implements EntityView<ArrayList<FenleiBean>> {


    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle_view_left)
    RecyclerView recycleViewLeft;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recycle_view_good)
    RecyclerView recycleViewGood;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created once in initAllMembersView; onHiddenChanged dereferences it, so it depends on that
     * order.
     */
    ImmersionBar immersionBar;
    FenleiLeftAdapter fenleiLeftAdapter;

    /**
     * For a selected tab, inflates custom_tab_layout_text as a selected TextView carrying the
     * tab's text and sets it as the tab's view. For an unselected tab, removing the custom view
     * brings back the default tab look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelected) {
        //获得自定义的布局
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelected) {
            //设置选中状态
            textView.setSelected(true);
            textView.setText(tab.getText());
            //给Tab设置自定义View布局
            tab.setCustomView(textView);
        } else {
            //移除tab自定义布局
            tab.setCustomView(null);
        }
    }

    /**
     * 设置TabLayout的Tab监听
     */
    private void initTabLayout() {
        // Reselecting a tab does nothing; only selecting and unselecting change the tab's view.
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
    protected String provideTitle() {
        return "分类";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fenlei;
    }

    /**
     * Re-applies the white status bar with dark icons whenever the fragment is shown again after
     * being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
        // model writes into fenleiLeftAdapter, which is created further down in this method.
        presenter.getData();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        fenleiLeftAdapter = new FenleiLeftAdapter();
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewLeft.setAdapter(fenleiLeftAdapter);
        fenleiLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped row and redraws it. Every other row is redrawn only if it was
                // checked, which leaves just the tapped row checked and spares unchanged rows a
                // redraw.
                for (int i = 0; i < fenleiLeftAdapter.getData().size(); i++) {
                    if (i == position) {
                        fenleiLeftAdapter.getData().get(i).isChecked = true;
                        fenleiLeftAdapter.notifyItemChanged(i);
                        //二级分类
                        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
                        if (fenleiLeftAdapter.getData().get(i).second.size() > 0) {
                            for (int j = 0; j < fenleiLeftAdapter.getData().get(i).second.size(); j++) {
                                FenleiSecondBean secondbean = fenleiLeftAdapter.getData().get(i).second.get(j);
                                pagerAdapter.addFragment(FenleiGoodFragment.getInstance(fenleiLeftAdapter.getData().get(i).styleId, secondbean.styleId), secondbean.style_name);
                                tabLayout.addTab(tabLayout.newTab());
                            }
                        }
                        viewpager.setAdapter(pagerAdapter);
                        viewpager.setCurrentItem(0);
                        viewpager.setOffscreenPageLimit(0);
                        // setupWithViewPager rebuilds the tab row from the pager's page titles and
                        // keeps tabs and pages in step whether the user swipes or taps.
                        tabLayout.setupWithViewPager(viewpager);
                    } else {
                        if (fenleiLeftAdapter.getData().get(i).isChecked) {
                            fenleiLeftAdapter.getData().get(i).isChecked = false;
                            fenleiLeftAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
    }

    @Override
    public FenleiPresenter createPresenter() {
        return new FenleiPresenter();
    }


    /**
     * Replaces the left list with the loaded categories and attaches the tab listener, then builds
     * pages for the first category only. An empty list, or a first category with no second-level
     * entries, leaves an empty pager.
     */
    @Override
    public void model(ArrayList<FenleiBean> fenleiBeans) {
        fenleiLeftAdapter.setNewInstance(fenleiBeans);
        initTabLayout();
        //二级分类
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        if (fenleiBeans.size() > 0 && fenleiBeans.get(0).second.size() > 0) {
                for (int i = 0; i < fenleiBeans.get(0).second.size(); i++) {
                    pagerAdapter.addFragment(
                            FenleiGoodFragment.getInstance(fenleiBeans.get(0).styleId, fenleiBeans.get(0).second.get(i).styleId),
                            fenleiBeans.get(0).second.get(i).style_name
                    );
                    tabLayout.addTab(tabLayout.newTab());
                }
        }
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewpager);
    }
}
