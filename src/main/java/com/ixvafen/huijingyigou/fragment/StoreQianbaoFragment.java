/*
 * Loads a paged list of the store's cash records for the type passed to getInstance, using
 * StoreQianbaoMingziPresenter with the swipe-refresh base. As an EntityArrayView it can receive
 * both the records, through addNews, and a StoreQianbaoBean summary, through model(). The type is
 * kept in the fragment arguments and becomes the list condition before the base setup runs.
 */
package com.ixvafen.huijingyigou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.StoreQianbaoAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.MoneyBean;
import com.ixvafen.huijingyigou.bean.StoreQianbaoBean;
import com.ixvafen.huijingyigou.presenter.StoreQianbaoMingziPresenter;
import com.ixvafen.huijingyigou.view.EntityArrayView;

import java.util.List;

/**
 * One page of the store wallet: the own store's cash records of one type ("6" income, "5"
 * withdrawals). The wallet header belongs to StoreQianbaoActivity, so model() does nothing.
 */
public class StoreQianbaoFragment extends MySwipeRefreshFragment<StoreQianbaoMingziPresenter, StoreQianbaoAdapter, MoneyBean> implements EntityArrayView<MoneyBean, StoreQianbaoBean> {

    /**
     * The type is stored under "type" in the arguments so it survives recreation of the fragment.
     */
    public static StoreQianbaoFragment getInstance(String type) {
        StoreQianbaoFragment fragment = new StoreQianbaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        // setCondition must come before super.initAllMembersView, so the base's first request
        // already carries the type.
        setCondition(getArguments().getString("type"));
        super.initAllMembersView(view);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected StoreQianbaoAdapter provideAdapter() {
        return new StoreQianbaoAdapter();
    }

    @Override
    public StoreQianbaoMingziPresenter createPresenter() {
        return new StoreQianbaoMingziPresenter();
    }

    @Override
    public void model(StoreQianbaoBean bean) {
    }

    @Override
    public void addNews(List<MoneyBean> news, int total) {
        super.addNews(news, total);
        // Only an empty first page installs the empty layout; an empty later page keeps the rows
        // already shown.
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }
}
