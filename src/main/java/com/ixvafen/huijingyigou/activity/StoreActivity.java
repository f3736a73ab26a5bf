/*
 * Shows a list of nearby stores filtered by city and keyword, using the swipe-refresh list base
 * class with StorePresenter and StoreAdapter. A single SearchConditionBean holds the filter; every
 * change updates it, passes it to setCondition and calls requestDataRefresh. The city comes from
 * the stored location or a province/city popup, and the keyword comes from the search box. Tapping
 * a store saves it as the current store in BaseApp's util, posts it on EventBus and closes the
 * screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.StoreAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.SearchConditionBean;
import com.ixvafen.huijingyigou.bean.StoreBean;
import com.ixvafen.huijingyigou.popup.ProvinceCityPopup;
import com.ixvafen.huijingyigou.presenter.StorePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreActivity
        extends MySwipeRefreshActivity<StorePresenter, StoreAdapter, StoreBean> {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_sousou)
    ImageView ivSousou;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Changed in place and passed again to setCondition, so a new keyword keeps the chosen city
     * and a new city keeps the typed keyword.
     */
    SearchConditionBean searchConditionBean = new SearchConditionBean();
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fujinmendian;
    }

    @Override
    protected String provideTitle() {
        return "附近门店";
    }

    @Override
    protected void initAllMembersView() {
        // Falls back to 上海市 when no location is stored; the city is placed in the condition before
        // the base class initialisation runs.
        searchConditionBean.setCity(BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().city : "上海市");
        setCondition(searchConditionBean);
        super.initAllMembersView();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position.
                StoreBean bean = (StoreBean) adapter.getData().get(position);
                BaseApp.getmUtil().setStoreinfo(bean);
                BaseApp.getmUtil().setStoreid(bean.storeId);
                // The store is saved as both object and id before it is posted, so subscribers and
                // later reads of the util see the same choice.
                EventBus.getDefault().post(bean);
                finishActivity();
            }
        });

        // Uses the same fallback as the condition, so the label matches the city being searched.
        tvAddress.setText(BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().city : "上海市");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the full current text, e.g. typing "ab" triggers two refreshes,
                // for "a" and then "ab"; clearing the box refreshes with an empty keyword.
                String keyword = etSearch.getText().toString();
                searchConditionBean.setKeyword(keyword);
                setCondition(searchConditionBean);
                requestDataRefresh();
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected StoreAdapter provideAdapter() {
        return new StoreAdapter();
    }

    /**
     * Created on the first address tap and reused afterwards.
     */
    ProvinceCityPopup addressPopup;

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void addNews(List<StoreBean> newslist, int page) {
        super.addNews(newslist, page);
        // Only an empty first page shows the empty layout, e.g. page 1 with 0 items shows it,
        // while page 2 with 0 items leaves the list unchanged.
        if (this.page == 1 && newslist.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the city label and the search icon route here; ButterKnife wires the clicks in the
     * binding class.
     */
    @OnClick({R.id.tv_address, R.id.iv_sousou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                if (addressPopup == null) {
                    addressPopup = new ProvinceCityPopup(getContext());
                }
                // The isShow check keeps a second tap from showing the popup again while it is
                // open.
                if (!addressPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(addressPopup).show();
                }
                // The listener is replaced on each tap; the province is ignored, and the selected
                // city updates the label and the filter and triggers a refresh.
                addressPopup.setMyOnClickListener(new ProvinceCityPopup.MyOnClickListener() {
                    @Override
                    public void selected(String province, String city) {
                        tvAddress.setText(city);
                        searchConditionBean.setCity(city);
                        setCondition(searchConditionBean);
                        requestDataRefresh();
                    }
                });
                break;
            case R.id.iv_sousou:
                // Applies the current text explicitly, which repeats the refresh the text watcher
                // already triggers on each edit.
                String keyword = etSearch.getText().toString();
                searchConditionBean.setKeyword(keyword);
                setCondition(searchConditionBean);
                requestDataRefresh();
                break;
        }
    }
}
