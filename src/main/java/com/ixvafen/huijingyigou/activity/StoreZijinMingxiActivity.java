/*
 * Shows one page of money records in a swipe-refresh list, taking its title and query condition
 * from the intent's "type" extra. The base activity drives paging and loading through
 * StoreQianbaoMingziPresenter and feeds the results into addNews. This class only picks the type,
 * the title, the layout and the adapter, and shows an empty-state view when there is no data.
 */
package com.ixvafen.huijingyigou.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.StoreQianbaoAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.MoneyBean;
import com.ixvafen.huijingyigou.bean.StoreQianbaoBean;
import com.ixvafen.huijingyigou.presenter.StoreQianbaoMingziPresenter;
import com.ixvafen.huijingyigou.view.EntityArrayView;

import java.util.List;

public class StoreZijinMingxiActivity extends MySwipeRefreshActivity<StoreQianbaoMingziPresenter, StoreQianbaoAdapter, MoneyBean> implements EntityArrayView<MoneyBean, StoreQianbaoBean> {
    /**
     * Holds the intent's "type" extra; it is null when the extra is absent.
     */
    String type;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected void initAllMembersView() {
        // The order matters: setCondition receives the type before the base class runs its own setup.
        type = getIntent().getStringExtra("type");
        setCondition(type);
        super.initAllMembersView();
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
    protected String provideTitle() {
        // Reads the extra again, so the title does not depend on whether initAllMembersView has
        // already run.
        type = getIntent().getStringExtra("type");
        String title = "";
        // Only the values "1" to "4" give a title; for example "3" selects the third title, while
        // null or any other value leaves the empty string.
        if ("1".equals(type)) {
            title = "会员收益";
        } else if ("2".equals(type)) {
            title = "门店收益";
        } else if ("3".equals(type)) {
            title = "团队收益";
        } else if ("4".equals(type)) {
            title = "商家收益";
        }
        return title;
    }

    @Override
    protected String provideButton() {
        // Returning null leaves the toolbar without a right-hand button.
        return null;
    }

    @Override
    public StoreQianbaoMingziPresenter createPresenter() {
        return new StoreQianbaoMingziPresenter();
    }

    @Override
    public void model(StoreQianbaoBean model) {

    }

    @Override
    public void addNews(List<MoneyBean> moneyBeans, int totalPage) {
        // The base class adds the items first; the check below only adds the empty-state view.
        super.addNews(moneyBeans, totalPage);
        // Only an empty first page shows the empty view; an empty later page just means there is
        // no more data and leaves the list as it is.
        if (page == 1 && moneyBeans.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }
}
