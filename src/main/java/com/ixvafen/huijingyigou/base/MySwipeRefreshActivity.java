/*
 * Adds pull-to-refresh and load-more paging to the RecyclerView activity through a
 * SmartRefreshLayout. The page, count and condition fields feed every presenter.getList request. A
 * pull resets page to 1 and a load-more increments it. addNews clears the list on page 1, appends
 * the rows and tells the layout when no page is left. A loading animation covers the list until
 * the first page arrives, and an EventBus subscription shows or hides a no-network banner.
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
 * 嵌套 RefreshLayout 的 MyRecycleViewActivity
 *
 */
public abstract class MySwipeRefreshActivity<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends MyRecycleViewActivity<P, A, M> {
    /**
     * Page numbers start at 1, and addNews treats page 1 as a fresh load.
     */
    public int page = 1;
    /**
     * Page size sent with each request; it is also compared with each delivered batch to detect
     * the last page.
     */
    public int count = 10;
    SmartRefreshLayout mSwipeRefreshWidget;
    LinearLayout llLoading;
    LinearLayout ll_no_network;
    LottieAnimationView lottieView;
    /**
     * Filter passed to every getList call. Set it with setCondition before initAllMembersView runs so the
     * first request includes it.
     */
    public Object condition;

    public void setCondition(Object condition) {
        this.condition = condition;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwipeRefreshWidget = findViewById(R.id.smartLayout);
        llLoading = findViewById(R.id.ll_loading);
        lottieView = findViewById(R.id.lottie_view);
        ll_no_network = findViewById(R.id.ll_no_network);
        // The refresh layout is optional. When it is present, the loading and animation views are
        // used without null checks, so they must exist too.
        if (mSwipeRefreshWidget != null) {
            llLoading.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.loading1);
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        }
        // The first page is requested whether or not a refresh layout exists. It uses whatever
        // condition was set before this point.
        presenter.getList(rootView, page, count, condition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkEvent(NetworkBean event) {
        if (event.IsNetworkConn) {
            ll_no_network.setVisibility(View.GONE);
        } else {
            ll_no_network.setVisibility(View.VISIBLE);
        }
    }

    public void requestDataRefresh() {
        // Clearing the no-more-data flag lets load-more fire again after an earlier list had
        // ended.
        mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void loadData() {
        // page is advanced before the request, so it already holds the number of the batch that
        // addNews will receive.
        page++;
        presenter.getList(rootView, page, count, condition);
    }

    @Override
    public void addNews(List<M> news, int total) {
        // On page 1 the old rows are dropped and the loading cover is removed, so a refresh
        // replaces the list instead of extending it.
        if (page == 1) {
            adapter.getData().clear();
            llLoading.setVisibility(View.GONE);
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        adapter.addData(news);
        // Example with count 10 and total 25: pages bring 10, 10 and 5 rows, and the short third
        // batch stops load-more. With total 20, the second page already makes the size equal
        // total. An empty list after page 1 also stops it.
        if (news.size() < count || adapter.getData().size() == 0 || adapter.getData().size() == total) { // offset==0 数据刷新完了，但本地没数据
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setEnableRefresh(true);
    }

    @Override
    public void hideProgress() {
        // Only the running gesture is closed: a header state ends a pull refresh and a footer
        // state ends a load-more.
        RefreshState state = mSwipeRefreshWidget.getState();
        if (state.isHeader) {
            mSwipeRefreshWidget.finishRefresh();
        } else if (state.isFooter) {
            mSwipeRefreshWidget.finishLoadMore();
        }
    }
}
