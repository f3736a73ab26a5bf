/*
 * Shows a refreshable grid of goods for one pair of style ids. getInstance puts both ids in the
 * arguments bundle. initAllMembersView copies them into the ConditionBean, passes it to the base
 * through setCondition before the base setup runs, and then attaches the tap handlers to the
 * adapter. A cell tap starts GoodDetailActivity with the good's productId; a cart-icon tap sends
 * member and product ids to HttpUtils.goodsInfo and shows GuigePopup with the reply. addNews adds
 * an empty-state layout only when the first page arrives with no goods.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.adapter.HomeGoodOneSubAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.FenleiGoodPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods of one first-level and one second-level style in a two-column grid (a page of
 * FenleiFragment). A cell opens the good; its cart icon opens the spec popup.
 */
public class FenleiGoodFragment extends MySwipeRefreshFragment<FenleiGoodPresenter, HomeGoodOneSubAdapter, GoodBean> {

    /**
     * The base receives this same object through setCondition, so it is the single place the style
     * ids live for this fragment.
     */
    ConditionBean conditionBean = new ConditionBean();

    /**
     * The framework keeps arguments and restores them when the fragment is recreated, so the ids
     * survive where plain fields would not. Null ids are stored as given.
     */
    public static FenleiGoodFragment getInstance(String styleId, String styleId2) {
        FenleiGoodFragment fragment = new FenleiGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("styleId", styleId);
        bundle.putString("styleId2", styleId2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        // getArguments() is null unless the fragment came from getInstance, and in that case this
        // line throws.
        conditionBean.setStyleId(getArguments().getString("styleId"));
        conditionBean.setStyleId2(getArguments().getString("styleId2"));
        // Runs before super.initAllMembersView so that the base setup already sees both ids.
        setCondition(conditionBean);
        super.initAllMembersView(view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The wildcard adapter type makes the cast necessary; position indexes the
                // adapter's current data list.
                GoodBean good = (GoodBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId", good.productId));
            }
        });
        // The adapter reports child clicks only for ids registered here, so without this line the
        // cart listener below never fires.
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that ClickUtil.canClick() rejects is dropped with no feedback.
                if (view.getId() == R.id.iv_gouwuche && ClickUtil.canClick()) {
                    GoodBean good = (GoodBean) adapter.getData().get(position);
                    getData(good.productId);
                }
            }
        });
    }

    /**
     * Loads the good's detail and opens the spec popup, as SearchGoodActivity does.
     */
    public void getData(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        // The parameter map goes through JiamiUtil.jiami before it is sent. Only onSuccess acts on
        // the reply, so a failed request opens nothing.
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                GuigePopup popup = new GuigePopup(getContext(), bean);
                // Back press and outside taps are both disabled, so neither one closes the popup.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public void addNews(List<GoodBean> news, int total) {
        super.addNews(news, total);
        // This check runs after super.addNews. Limiting it to page 1 means an empty later page,
        // such as page 3 returning 0 items, leaves the loaded goods in place, while an empty page
        // 1 shows ui_empty_zanwuneirong.
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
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
        // A span count of 2 gives two cells per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected HomeGoodOneSubAdapter provideAdapter() {
        return new HomeGoodOneSubAdapter();
    }

    @Override
    public FenleiGoodPresenter createPresenter() {
        return new FenleiGoodPresenter();
    }
}
