/*
 * Searches goods by keyword and shows the results in a two-column grid, using SearchGoodPresenter
 * and the MySwipeRefreshActivity list base. The first keyword comes from the launching intent, and
 * tapping tv_search replaces the condition with the box text and asks the base to refresh. Tapping
 * a result opens its detail screen, while tapping its iv_gouwuche icon fetches goodsInfo for that
 * product and shows a GuigePopup with the reply. addNews adds an empty-state layout when the first
 * page comes back with no items.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.HomeGoodOneSubAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.SearchGoodPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodActivity extends MySwipeRefreshActivity<SearchGoodPresenter, HomeGoodOneSubAdapter, GoodBean> {

    /**
     * Keyword read from the intent's "content" extra; later searches update the condition but not
     * this field.
     */
    String content;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @Override
    protected String provideTitle() {
        return "搜索商品";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The keyword comes from the "content" extra. It is passed to setCondition before
        // super.initAllMembersView() so the base setup sees it. A missing extra leaves the box
        // empty.
        setCondition(content = getIntent().getStringExtra("content"));
        etSearchkey.setText(content);
        super.initAllMembersView();
        // After every edit the cursor moves to the end of the text. With "abc" and a letter typed
        // after "a", the cursor lands after "c" rather than after the new letter.
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                etSearchkey.setSelection(charSequence.toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's GoodBean is read from the adapter's data list at position, and
                // only its productId is passed on.
                GoodBean good = (GoodBean) adapter.getData().get(position);
                getContext().startActivity(new Intent(getContext(), GoodDetailActivity.class)
                        .putExtra("productId", good.productId));
            }
        });
        // Registering the id is what lets iv_gouwuche taps reach the child click listener below.
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_gouwuche:
                        // A tap rejected by ClickUtil.canClick does nothing, so no request is sent
                        // for it.
                        if (ClickUtil.canClick()) {
                            GoodBean good = (GoodBean) adapter.getData().get(position);
                            getData(good.productId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a map of the current user's memberId and the productId, passes it through
     * JiamiUtil.jiami and calls HttpUtils.goodsInfo; the reply goes into a GuigePopup.
     */
    public void getData(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                GuigePopup popup = new GuigePopup(getContext(), bean);
                // Neither the back key nor a tap outside the popup closes it.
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
        // Results are laid out two per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected HomeGoodOneSubAdapter provideAdapter() {
        return new HomeGoodOneSubAdapter();
    }

    @Override
    public SearchGoodPresenter createPresenter() {
        return new SearchGoodPresenter();
    }

    /**
     * The base handling runs first. The empty layout is set only when the first page returns zero
     * items, so an empty later page (page 2 or more) sets no empty layout.
     */
    @Override
    public void addNews(List<GoodBean> news, int limit) {
        super.addNews(news, limit);
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // The box text replaces the condition before requestDataRefresh, so the refresh is issued
        // with the new keyword already set; the keyboard is hidden afterwards.
        setCondition(etSearchkey.getText().toString());
        requestDataRefresh();
        KeyboardUtils.hideSoftInput(this);
    }
}
