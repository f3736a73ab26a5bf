/*
 * Fragment version of the paged list. A SmartRefreshLayout found in the fragment's view triggers
 * page-1 refreshes and next-page loads through presenter.getList, using the shared page, count and
 * condition. addNews replaces the rows on page 1 and appends otherwise. It marks the end when a
 * batch is short, the list is empty or total is reached. An EventBus subscription toggles a
 * no-network banner. Unlike the activity version, the first request goes through
 * requestDataRefresh and is made only when the refresh layout exists.
 */
package com.ixvafen.huijingyigou.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.NetworkBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 嵌套 RefreshLayout 的 MyRecycleViewFragment
 *
 */
public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewFragment<P, A, M> {
    public int page = 1;
    public int count = 10;
    LinearLayout ll_no_network;
    SmartRefreshLayout mSmartRefreshLayout;
    LinearLayout llLoading;
    LottieAnimationView lottieView;
    /**
     * Filter passed with every getList call; it must be set before initAllMembersView for the
     * first request to carry it.
     */
    public Object condition;

    public void setCondition(Object condition) {
        this.condition = condition;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSmartRefreshLayout = view.findViewById(R.id.smartLayout);
        ll_no_network = view.findViewById(R.id.ll_no_network);
        llLoading = view.findViewById(R.id.ll_loading);
        lottieView = view.findViewById(R.id.lottie_view);
        // Without a refresh layout, no request is made here at all.
        if (mSmartRefreshLayout != null) {
            llLoading.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.loading1);
            // The first load runs before the listeners are attached, and it also resets the
            // no-more-data flag.
            requestDataRefresh();
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkEvent(NetworkBean event) {
        if (event.IsNetworkConn) {
            ll_no_network.setVisibility(View.GONE);
        } else {
            ll_no_network.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestDataRefresh() {
        // Reopens load-more after an earlier end-of-list, since a refresh starts the paging over.
        mSmartRefreshLayout.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void loadData() {
        // page is raised before the call so addNews sees the number of the batch it receives; only
        // page 1 clears the list.
        page++;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void addNews(List<M> news, int total) {
        // A page-1 batch replaces the old rows and removes the loading cover along with its
        // animation.
        if (page == 1) {
            adapter.getData().clear();
            llLoading.setVisibility(View.GONE);
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        adapter.addData(news);
        // With count 10 and total 30, three full pages bring the size to 30, which equals total,
        // so load-more stops without requesting an empty fourth page. A short batch or an empty
        // list stops it as well.
        if (news.size() < count || adapter.getData().size() == 0 || adapter.getData().size() == total) { // offset==0 数据刷新完了，但本地没数据
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        // Switches on both gestures, unlike the activity version, which enables only refresh.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void hideProgress() {
        // Closes only the gesture in progress: header states end the refresh, footer states end
        // load-more, and any other state is left alone.
        RefreshState state = mSmartRefreshLayout.getState();
        if (state.isHeader) {
            mSmartRefreshLayout.finishRefresh();
        } else if (state.isFooter) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
