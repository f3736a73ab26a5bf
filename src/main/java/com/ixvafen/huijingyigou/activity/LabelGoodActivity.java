/*
 * Paged, pull-to-refresh goods list for one label. It builds on MySwipeRefreshActivity with
 * LabelGoodPresenter, HomeGoodOneSubAdapter and a two-column grid. One LabelCondtionBean is the
 * shared request condition: the label id is set before the base initialisation, and the keyword is
 * changed later by the search button before a refresh. Tapping an item opens the goods detail. The
 * cart icon instead loads the detail through HttpUtils and shows the spec popup. When the first
 * page comes back empty, an empty-state layout is shown.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.HomeGoodOneSubAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.LabelCondtionBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.LabelGoodPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods of one label (extras "labelId" and "labelName"; "1" is 会员专区) in a two-column grid,
 * with a keyword search. Reuses the search screen's layout.
 */
public class LabelGoodActivity extends MySwipeRefreshActivity<LabelGoodPresenter, HomeGoodOneSubAdapter, GoodBean> {

    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * The same object stays registered through setCondition, so later changes to it apply to the
     * next request without registering it again.
     */
    LabelCondtionBean conditionBean = new LabelCondtionBean();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("labelName");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The label is set and registered before super.initAllMembersView, so the condition
        // already carries it when the base initialisation runs.
        conditionBean.setLabelId(getIntent().getStringExtra("labelId"));
        setCondition(conditionBean);
        super.initAllMembersView();
        // The listeners are attached after the base initialisation, which is where this code first
        // uses adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches the item that was
                // tapped.
                GoodBean good = (GoodBean) adapter.getData().get(position);
                getContext().startActivity(new Intent(getContext(), GoodDetailActivity.class)
                        .putExtra("productId", good.productId));
            }
        });
        // Only ids registered here raise child clicks; without it, the cart icon would never reach
        // the listener.
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil.canClick drops repeated taps, so one tap opens at most one popup.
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
        // Sends the logged-in member's id, taken from the stored user info, together with the
        // product.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                // The popup closes only from inside it, not by the back key or an outside touch.
                GuigePopup popup = new GuigePopup(getContext(), bean);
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
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected HomeGoodOneSubAdapter provideAdapter() {
        return new HomeGoodOneSubAdapter();
    }

    @Override
    public LabelGoodPresenter createPresenter() {
        return new LabelGoodPresenter();
    }

    /**
     * The base adds the rows first; the empty view follows only when page 1 comes back with no
     * rows. For example, an empty page 3 leaves the rows already shown and adds no empty view.
     */
    @Override
    public void addNews(List<GoodBean> news, int total) {
        super.addNews(news, total);
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The box's text becomes the keyword within the same label; the list reloads from page 1.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // An empty box clears the keyword, so the next load lists the whole label again.
        conditionBean.setKeyword(etSearchkey.getText().toString());
        requestDataRefresh();
        // The keyboard is hidden after the refresh is requested, so the list is not left under it.
        KeyboardUtils.hideSoftInput(this);
    }
}
