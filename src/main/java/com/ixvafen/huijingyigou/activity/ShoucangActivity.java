/*
 * Configures a list screen titled 我的收藏 for the MySwipeRefreshActivity base class. It supplies the
 * shared smart-refresh layout, a GuanzhuPresenter, a LinearLayoutManager and a GoodGuanzhuAdapter
 * for GoodBean rows. The base class receives these through the provide and create overrides.
 */
package com.ixvafen.huijingyigou.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.GoodGuanzhuAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.presenter.GuanzhuPresenter;

public class ShoucangActivity extends MySwipeRefreshActivity<GuanzhuPresenter, GoodGuanzhuAdapter, GoodBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GuanzhuPresenter createPresenter() {
        return new GuanzhuPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A LinearLayoutManager built from only a context lays the items out vertically, one per
        // row.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GoodGuanzhuAdapter provideAdapter() {
        return new GoodGuanzhuAdapter();
    }
}
