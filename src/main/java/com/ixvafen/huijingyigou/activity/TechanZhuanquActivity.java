/*
 * Shows a paged goods list, filtered by a specialty category chosen in a left-hand list and by an
 * optional search keyword. The starting category id and style name come from the intent. When the
 * style name contains "中国", the category tabs are fetched and the tab matching that id is checked
 * and scrolled to. Category taps and search clicks both update the shared conditionBean, pass it
 * through setCondition and call requestDataRefresh; addNews then sets the empty view and hides the
 * loading popup. Tapping a good opens its detail screen, and its cart icon loads product info into
 * a spec popup.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ixvafen.huijingyigou.adapter.FenleiRightAdapter;
import com.ixvafen.huijingyigou.adapter.TechanLeftAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.HomeBean;
import com.ixvafen.huijingyigou.bean.TechanBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.TechanGoodPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechanZhuanquActivity extends MySwipeRefreshActivity<TechanGoodPresenter, FenleiRightAdapter, GoodBean> {

    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle_view_left)
    RecyclerView recycleViewLeft;

    TechanLeftAdapter techanLeftAdapter;
    FenleiRightAdapter fenleiRightAdapter;
    /**
     * Holds the current filters: category id and keyword. Each change is passed to setCondition before
     * requestDataRefresh, so category taps and searches combine.
     */
    ConditionBean conditionBean = new ConditionBean();
    /**
     * techanId is the starting category id and picks which tab is checked; style_name only decides
     * whether the category list is loaded at all.
     */
    String techanId, style_name;
    /**
     * Index, within the filtered tab list, of the tab matching techanId; it stays 0 when nothing
     * matches, so the list scrolls to the top.
     */
    int scrollposition = 0;

    /**
     * Loads the category tabs, sending memberId plus the stored location, or fixed fallback
     * coordinates when no location is stored, with the params passed through JiamiUtil.jiami.
     */
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("lat", BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lat : 31.24169);
        params.put("lng", BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lng : 121.49491);
        HttpUtils.goodsIndex(new SubscriberRes<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // Tabs whose name is exactly "中国特产" are dropped, so mData and scrollposition count
                // only the kept tabs: styles [A, 中国特产, B] with techanId equal to B.styleId give
                // mData [A, B] and scrollposition 1.
                List<TechanBean> mData = new ArrayList<>();
                if (data.style.size() > 0) {
                    for (int i = 0; i < data.style.size(); i++) {
                        TechanBean tab = data.style.get(i);
                        if (!"中国特产".equals(tab.style_name))
                            mData.add(tab);
                    }
                    // Every tab's isChecked is reset here, true only where styleId equals
                    // techanId; with several matches scrollposition ends on the last one.
                    for (int i = 0; i < mData.size(); i++) {
                        TechanBean tab = mData.get(i);
                        if (techanId.equals(tab.styleId)) {
                            scrollposition = i;
                            tab.isChecked = true;
                        } else {
                            tab.isChecked = false;
                        }
                    }
                }
                // The left list becomes visible once the response arrives, even if mData ended up
                // empty.
                recycleViewLeft.setVisibility(View.VISIBLE);
                techanLeftAdapter.setNewInstance(mData);
                recycleViewLeft.scrollToPosition(scrollposition);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }

    @Override
    protected void initAllMembersView() {
        techanId = getIntent().getStringExtra("techanId");
        style_name = getIntent().getStringExtra("style_name");
        // The filter is handed over with setCondition before the base setup runs.
        conditionBean.setTechanId(techanId);
        setCondition(conditionBean);
        super.initAllMembersView();
        // Only styles whose name contains "中国" request the category tabs; for the others the left
        // list is never filled.
        if (style_name.contains("中国")) {
            getData();
        }
        techanLeftAdapter = new TechanLeftAdapter();
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewLeft.setAdapter(techanLeftAdapter);
        techanLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: the tapped tab is checked and its styleId becomes the filter
                // before a refresh, while any other checked tab is unchecked, and only changed
                // rows are redrawn. Tapping the already-checked tab still refreshes.
                for (int i = 0; i < techanLeftAdapter.getData().size(); i++) {
                    if (i == position) {
                        // This loading popup is hidden 300 ms after the next addNews call.
                        loadingPopupView.show();
                        techanLeftAdapter.getData().get(i).isChecked = true;
                        techanLeftAdapter.notifyItemChanged(i);
                        conditionBean.setTechanId(techanLeftAdapter.getData().get(i).styleId);
                        setCondition(conditionBean);
                        requestDataRefresh();
                    } else if (techanLeftAdapter.getData().get(i).isChecked) {
                        techanLeftAdapter.getData().get(i).isChecked = false;
                        techanLeftAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
        fenleiRightAdapter = new FenleiRightAdapter();
        // adapter here is the inherited list adapter, so product taps and cart-icon taps are
        // handled on the goods list, not on fenleiRightAdapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodBean data = (GoodBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodDetailActivity.class)
                        .putExtra("productId", data.productId));
            }
        });
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil.canClick gates rapid repeat taps before a product-info request is
                // sent.
                if (view.getId() == R.id.iv_gouwuche && ClickUtil.canClick()) {
                    GoodBean data = (GoodBean) adapter.getData().get(position);
                    getData(data.productId);
                }
            }
        });

    }

    /**
     * Fetches one product's details and shows them in a GuigePopup that neither back press nor an
     * outside touch can dismiss.
     */
    public void getData(String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("productId", productId);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean data) {
                GuigePopup guigePopup = new GuigePopup(getContext(), data);
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(guigePopup).show();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }

    @Override
    public TechanGoodPresenter createPresenter() {
        return new TechanGoodPresenter();
    }

    @Override
    public void addNews(List<GoodBean> list, int allnum) {
        super.addNews(list, allnum);
        // The empty view is set only when the first page returns no items; an empty later page
        // leaves the list as it is.
        if (page == 1 && list.size() == 0)
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        // Dismissal is posted 300 ms later on a new Handler, whether or not a loading popup was
        // shown.
        new Handler().postDelayed(dismissLoading, 300);//延迟300ms
    }

    Runnable dismissLoading = new Runnable() {
        @Override
        public void run() {
            loadingPopupView.dismiss();
        }
    };

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FenleiRightAdapter provideAdapter() {
        return new FenleiRightAdapter();
    }

    @Override
    protected String provideTitle() {
        return "特产专区";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_techan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // The keyword is used exactly as typed, empty text included, and the category id already
        // in conditionBean is kept, so search narrows within the current tab.
        String keyword = etSearchkey.getText().toString();
        conditionBean.setKeyword(keyword);
        setCondition(conditionBean);
        requestDataRefresh();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
