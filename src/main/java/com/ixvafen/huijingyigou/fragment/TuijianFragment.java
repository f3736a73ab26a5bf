/*
 * Loads a paged list of referred users for one type through TuanduiPresenter and the swipe-refresh
 * base. getInstance stores the type in the arguments. initAllMembersView hands it to the base as
 * the list condition before the base setup requests data. addNews adds each page and shows the
 * empty layout when the first page comes back empty.
 */
package com.ixvafen.huijingyigou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.TuijianAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.UserInfoBean;
import com.ixvafen.huijingyigou.presenter.TuanduiPresenter;

import java.util.List;

/**
 * One tab of the team screen: the people I referred of one type ("1" members, "2" stores, "3"
 * merchants).
 */
public class TuijianFragment extends MySwipeRefreshFragment<TuanduiPresenter, TuijianAdapter, UserInfoBean> {

    public static TuijianFragment getInstance(String type) {
        TuijianFragment fragment = new TuijianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        // Set before super.initAllMembersView, so the first request is already filtered by type.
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
    protected TuijianAdapter provideAdapter() {
        return new TuijianAdapter();
    }

    @Override
    public TuanduiPresenter createPresenter() {
        return new TuanduiPresenter();
    }

    @Override
    public void addNews(List<UserInfoBean> news, int total) {
        super.addNews(news, total);
        // An empty page after the first leaves the loaded rows alone; only page 1 with no rows
        // shows ui_empty_zanwuneirong.
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }
}
