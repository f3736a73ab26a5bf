/*
 * Shows a store's goods for one category as two lists: a left list of subcategories and a right,
 * refreshable list of goods loaded by StoreGoodKucunPresenter. One ConditionBean filters both:
 * picking a subcategory sets styleId2, and a ConditionBean posted on EventBus copies in keyword
 * and is_sell, each followed by requestDataRefresh. Row buttons on a good either open JiagouPopup
 * to add it through HttpUtils.addProduct or switch its is_sell state through
 * HttpUtils.changeProduct, reloading the list on success. A loading popup is shown on subcategory
 * taps and dismissed shortly after each batch of results reaches addNews.
 */
package com.ixvafen.huijingyigou.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.GoodLeftAdapter;
import com.ixvafen.huijingyigou.adapter.GoodRightAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.FenleiSecondBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.JiagouPopup;
import com.ixvafen.huijingyigou.presenter.StoreGoodKucunPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreGoodKucunFragment extends MySwipeRefreshFragment<StoreGoodKucunPresenter, GoodRightAdapter, GoodBean> {
    @BindView(R.id.recycle_view_left)
    RecyclerView recycleViewLeft;

    /**
     * Built once in initAllMembersView, shown when a subcategory is tapped and dismissed from
     * addNews.
     */
    LoadingPopupView loadingPopupView;
    GoodLeftAdapter goodLeftAdapter;

    /**
     * A single filter object is handed to the presenter through setCondition. Category ids, keyword and
     * is_sell are changed in place before each refresh.
     */
    ConditionBean conditionBean = new ConditionBean();
    /**
     * Parsed from the secondJson argument and also handed to the left adapter, so the isChecked
     * flags set here are what that list renders.
     */
    List<FenleiSecondBean> secondBeanList;

    /**
     * Creates the fragment with its two string arguments, which initAllMembersView reads back;
     * secondJson is expected to be a JSON array of FenleiSecondBean.
     */
    public static Fragment getInstance(String styleId, String secondJson) {
        StoreGoodKucunFragment fragment = new StoreGoodKucunFragment();
        Bundle bundle = new Bundle();
        bundle.putString("styleId", styleId);
        bundle.putString("secondJson", secondJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String provideTitle() {

        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The filter is built and passed to setCondition before super.initAllMembersView, so it is in
        // place for the base class's setup.
        conditionBean.setStyleId(getArguments().getString("styleId"));
        String secondJson = getArguments().getString("secondJson");
        // The anonymous TypeToken keeps the generic List<FenleiSecondBean> type, which a plain
        // class literal would lose to erasure.
        secondBeanList = new Gson().fromJson(secondJson, new TypeToken<List<FenleiSecondBean>>() {
        }.getType());
        // The first subcategory starts out selected and filters the first load; with an empty
        // array styleId2 stays unset and no row is checked.
        if (secondBeanList.size() > 0) {
            conditionBean.setStyleId2(secondBeanList.get(0).styleId);
            secondBeanList.get(0).isChecked = true;
        }
        setCondition(conditionBean);

        super.initAllMembersView(view);
        loadingPopupView = new XPopup.Builder(getContext()).hasShadowBg(false).asLoading().bindLayout(R.layout.ui_popup_loading);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when this fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        goodLeftAdapter = new GoodLeftAdapter();
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewLeft.setAdapter(goodLeftAdapter);
        goodLeftAdapter.setNewInstance(secondBeanList);
        goodLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps a single checked row. For example, with row 0 checked and row 2 tapped,
                // row 0 is unchecked first, then row 2 is checked, styleId2 takes its styleId and
                // the list reloads; each changed row is redrawn with notifyItemChanged. Tapping
                // the row that is already checked reloads the list again.
                for (int i = 0; i < goodLeftAdapter.getData().size(); i++) {
                    if (i == position) {
                        //选中当前
                        loadingPopupView.show();
                        goodLeftAdapter.getData().get(i).isChecked = true;
                        goodLeftAdapter.notifyItemChanged(i);
                        conditionBean.setStyleId2(goodLeftAdapter.getData().get(i).styleId);
                        // The refresh reloads the goods with the updated filter; the loading popup
                        // shown above is dismissed in addNews.
                        requestDataRefresh();
                    } else if (goodLeftAdapter.getData().get(i).isChecked) {
                        goodLeftAdapter.getData().get(i).isChecked = false;
                        goodLeftAdapter.notifyItemChanged(i);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        // Child clicks reach the listener below only for the view ids registered here.
        adapter.addChildClickViewIds(R.id.ll_jiagou, R.id.ll_xiajia);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_jiagou:
                        //加单
                        if (ClickUtil.canClick()) {
                            GoodBean goodBean = (GoodBean) adapter.getData().get(position);
                            JiagouPopup jiagouPopup = new JiagouPopup(getContext(), goodBean);
                            new XPopup.Builder(getContext())
                                    .asCustom(jiagouPopup).show();
                            // The listener is attached after show(); its add callback sends
                            // storeId, productId, num and specsId, encoded with JiamiUtil.jiami,
                            // to HttpUtils.addProduct, then shows a success message and reloads
                            // the list.
                            jiagouPopup.setMyClickListener(new JiagouPopup.MyClickListener() {
                                @Override
                                public void add(String specsId, String num) {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("storeId", BaseApp.getmUtil().getMyStoreid());
                                    params.put("productId", goodBean.productId);
                                    params.put("num", num);
                                    params.put("specsId", specsId);
                                    HttpUtils.addProduct(new SubscriberRes<Object>() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            ToolsUtils.showSuccess("加购成功");
                                            requestDataRefresh();
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();

                                        }
                                    }, JiamiUtil.jiami(params));

                                }
                            });
                        }
                        break;
                    case R.id.ll_xiajia:
                        if (ClickUtil.canClick()) {
                            GoodBean goodBean = (GoodBean) adapter.getData().get(position);
                            // is_sell is compared as a string: "0" shows a warning and opens the
                            // same add popup as above, "1" sends is_sell 2 and "2" sends is_sell 1
                            // through changeProduct, and any other value does nothing.
                            if ("0".equals(goodBean.is_sell)) {
                                //请先加购
                                ToolsUtils.showWarning("请先加购");
                                JiagouPopup jiagouPopup = new JiagouPopup(getContext(), goodBean);
                                new XPopup.Builder(getContext())
                                        .asCustom(jiagouPopup).show();
                                jiagouPopup.setMyClickListener(new JiagouPopup.MyClickListener() {
                                    @Override
                                    public void add(String specsId, String num) {
                                        Map<String, Object> params = new HashMap<String, Object>();
                                        params.put("storeId", BaseApp.getmUtil().getMyStoreid());
                                        params.put("productId", goodBean.productId);
                                        params.put("num", num);
                                        params.put("specsId", specsId);
                                        HttpUtils.addProduct(new SubscriberRes<Object>() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                ToolsUtils.showSuccess("加购成功");
                                                requestDataRefresh();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();

                                            }
                                        }, JiamiUtil.jiami(params));
                                    }
                                });
                            } else if ("1".equals(goodBean.is_sell)) {
                                //下架
                                Map<String, Object> map = new HashMap<>();
                                map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                                map.put("productId", goodBean.productId);
                                // The new state is sent as an integer, although the row's is_sell
                                // is compared as a string.
                                map.put("is_sell", 2);
                                HttpUtils.changeProduct(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        ToolsUtils.showSuccess("已下架");
                                        // The list is reloaded so the row shows its changed state.
                                        requestDataRefresh();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));
                            } else if ("2".equals(goodBean.is_sell)) {
                                //上架
                                Map<String, Object> map = new HashMap<>();
                                map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                                map.put("productId", goodBean.productId);
                                map.put("is_sell", 1);
                                HttpUtils.changeProduct(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        ToolsUtils.showSuccess("已上架");
                                        requestDataRefresh();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));

                            }

                        }
                        break;
                }
            }
        });
    }

    public void getData(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(GoodDetailBean bean) {

            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Runs on the main thread for each ConditionBean posted on EventBus. Only keyword and is_sell
     * are taken from the event, so the chosen styleId and subcategory are kept through a search;
     * the parameter shadows the field, which is why the field is reached through this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchkey(ConditionBean conditionBean) {
        this.conditionBean.setKeyword(conditionBean.getKeyword());
        this.conditionBean.setIs_sell(conditionBean.getIs_sell());
        setCondition(this.conditionBean);
        requestDataRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Layout manager for the goods list only; the left list gets its own in
        // initAllMembersView.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        // This layout must also contain recycle_view_left, which the view binding requires.
        return R.layout.ui_fragment_smart_common_fenlei;
    }

    @Override
    protected GoodRightAdapter provideAdapter() {
        return new GoodRightAdapter();
    }

    @Override
    public StoreGoodKucunPresenter createPresenter() {

        return new StoreGoodKucunPresenter();
    }

    //根据返回结果处理数据
    @Override
    public void addNews(List<GoodBean> beans, int sum) {
        super.addNews(beans, sum);
        if (page == 1 && beans.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
            if (secondBeanList.size() == 0) {
                recycleViewLeft.setVisibility(View.GONE);
            } else {
                recycleViewLeft.setVisibility(View.VISIBLE);
            }
        }
        // The loading popup is dismissed 300 ms after every batch, whether or not a subcategory
        // tap showed it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingPopupView.dismiss();
            }
        }, 300);

    }

}
