/*
 * Shows the store's orders for one status as a paged swipe-refresh list and lets the store act on
 * each row. The status goes from getInstance through the fragment arguments into the base list's
 * condition, and it must be set before the base setup runs. Row taps open the detail screen with
 * the orderId. The five row buttons go through change(), which asks for confirmation and then
 * posts storeOrderChange. A successful change comes back through EventBus as UpdateSuccessBean and
 * update() turns it into a refresh, so the register in initAllMembersView and the unregister in
 * onDestroy must stay paired.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.StoreOrderDetailActivity;
import com.ixvafen.huijingyigou.adapter.OrderAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.GongzuotaiOrderBean;
import com.ixvafen.huijingyigou.bean.UpdateSuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.QuedingTuikuanPopup;
import com.ixvafen.huijingyigou.presenter.GongzuotaiPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The own store's orders of one order_status. A row opens StoreOrderDetailActivity; the row
 * buttons run the same storeOrderChange actions as that screen. Reloads on UpdateSuccessBean.
 */
public class StoreOrderFragment extends MySwipeRefreshFragment<GongzuotaiPresenter, OrderAdapter, GongzuotaiOrderBean> {

    /**
     * Puts the status in the arguments Bundle rather than a field, so the framework restores it
     * when it recreates the fragment; initAllMembersView reads it back under the same
     * "order_status" key.
     */
    public static StoreOrderFragment getInstance(String status) {
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The status is handed to the base before its setup makes the first request.
        setCondition(getArguments().getString("order_status"));
        super.initAllMembersView(view);
        // EventBus rejects a second register() of the same subscriber, so this check keeps a
        // repeated view setup from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Looks up the tapped row in the adapter's data by position and passes only its
                // orderId to the detail screen, under the "orderId" extra.
                GongzuotaiOrderBean bean = (GongzuotaiOrderBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), StoreOrderDetailActivity.class).putExtra("orderId", bean.orderId));
            }
        });
        // Only these view ids reach onItemChildClick; a new row button needs both its id here and
        // a case in the switch below.
        adapter.addChildClickViewIds(R.id.tv_peihuowancheng, R.id.tv_jujue_tuikuan, R.id.tv_jujue, R.id.tv_tongyi, R.id.tv_queren_tuikuan);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When ClickUtil rejects the tap, nothing happens at all: no popup and no request.
                if (!ClickUtil.canClick()) {
                    return;
                }
                String orderId = ((GongzuotaiOrderBean) adapter.getData().get(position)).orderId;
                //1配货完成2确认退款3退货退款同意4拒绝退款
                switch (view.getId()) {
                    case R.id.tv_peihuowancheng:
                        change(orderId, 1, "确定已完成配货吗？");
                        break;
                    // Both refusal buttons fall through to the same type 4 request; for example,
                    // tv_tongyi sends type 3 and tv_queren_tuikuan sends type 2.
                    case R.id.tv_jujue_tuikuan:
                    case R.id.tv_jujue:
                        change(orderId, 4, "确定拒绝退款吗？");
                        break;
                    case R.id.tv_tongyi:
                        change(orderId, 3, "确定同意退货退款申请吗？");
                        break;
                    case R.id.tv_queren_tuikuan:
                        change(orderId, 2, "确定退款吗？");
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation, then sends storeOrderChange and posts UpdateSuccessBean, which
     * reloads every store order list, this one included.
     */
    private void change(String orderId, int type, String message) {
        QuedingTuikuanPopup popup = new QuedingTuikuanPopup(getContext(), message);
        new XPopup.Builder(getContext()).asCustom(popup).show();
        popup.setMyClickListener(new QuedingTuikuanPopup.MyClickListener() {
            @Override
            public void click() {
                // A fresh map per confirmation holds the action type and the orderId;
                // JiamiUtil.jiami turns it into the "data" string that ApiService posts.
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("orderId", orderId);
                // Only type 1 adds courier_number and company_name, both sent as empty strings;
                // the other types send just type and orderId.
                if (type == 1) {
                    map.put("courier_number", "");
                    map.put("company_name", "");
                }
                HttpUtils.storeOrderChange(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Success posts to every subscriber, this fragment included, whose
                        // update() refreshes the list; a failed request posts nothing, so the
                        // lists stay as they were.
                        EventBus.getDefault().post(new UpdateSuccessBean());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
            }
        });
    }

    /**
     * MAIN delivery runs requestDataRefresh on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateSuccessBean bean) {
        requestDataRefresh();
    }

    @Override
    public void addNews(List<GongzuotaiOrderBean> data, int total) {
        // The base adds the page first, then an empty first page installs the empty layout. For
        // example, page 1 with 0 items shows ui_empty_zanwuneirong, while an empty page 3 leaves
        // the loaded rows in place.
        super.addNews(data, total);
        if (page == 1 && data.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderAdapter provideAdapter() {
        return new OrderAdapter();
    }

    @Override
    public GongzuotaiPresenter createPresenter() {
        return new GongzuotaiPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, matching the register in initAllMembersView, stops the bus from
        // holding or calling into a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
