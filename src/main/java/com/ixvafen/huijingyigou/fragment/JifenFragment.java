/*
 * A paged list fragment whose type string comes from its arguments and is passed to the base list
 * class as the query condition. The base class drives loading with JifenXiaofeiPresenter and
 * JifenAdapter in a vertical linear list. An empty first page shows a "no content" empty view.
 */
package com.ixvafen.huijingyigou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.JifenAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.JifenBean;
import com.ixvafen.huijingyigou.presenter.JifenXiaofeiPresenter;

import java.util.List;

public class JifenFragment extends MySwipeRefreshFragment<JifenXiaofeiPresenter, JifenAdapter, JifenBean> {

    /**
     * Stores the status under the key "type", which initAllMembersView reads back.
     */
    public static JifenFragment getInstance(String status) {
        JifenFragment fragment = new JifenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initAllMembersView(View view) {
        // Arguments exist only when the fragment comes from getInstance; otherwise getArguments()
        // returns null and this line throws. The condition is stored before the superclass setup
        // runs, so it is already in place during that setup.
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
    public void addNews(List<JifenBean> newsBeans, int total) {
        super.addNews(newsBeans, total);
        // The empty view is set only when the first page comes back empty; a later empty page does
        // not set it.
        if (page == 1 && newsBeans.size() == 0) adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
    }

    @Override
    protected JifenAdapter provideAdapter() {
        return new JifenAdapter();
    }

    @Override
    public JifenXiaofeiPresenter createPresenter() {
        return new JifenXiaofeiPresenter();
    }
}
