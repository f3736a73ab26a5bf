/*
 * Lists after-sales orders for one status and lets the user open a row's detail or withdraw its
 * after-sales request. The status from getInstance is copied into a ConditionBean, which is handed
 * to the base class; the base does the loading and paging. A withdraw passes a ClickUtil check and
 * a confirmation popup, then sends an order-change request, shows a success toast and reloads the
 * list. The fragment also listens for SuccessBean on EventBus, so order actions elsewhere reload
 * it, but its own withdraw does not post that event.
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
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.OrderRefundDetailActivity;
import com.ixvafen.huijingyigou.adapter.OrderRefundListAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.OrderBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.presenter.RefundOrderPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRefundFragment extends MySwipeRefreshFragment<RefundOrderPresenter, OrderRefundListAdapter, OrderBean>{

    /**
     * This single instance is handed to the base through setCondition. Changing its fields changes what
     * later requests ask for.
     */
    ConditionBean conditionBean = new ConditionBean();

    public static OrderRefundFragment getInstance(String status) {
        OrderRefundFragment fragment = new OrderRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The status must be on conditionBean before setCondition and the base setup, so the first
        // request already carries it. Missing arguments throw a NullPointerException here.
        conditionBean.setStatus(getArguments().getString("status"));
        setCondition(conditionBean);
        super.initAllMembersView(view);
        // This guard stops a repeat call from registering twice, which EventBus rejects; the
        // unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // tv_cancel is the only registered child view, so the handler checks no view id: any child
        // click it receives is a withdraw.
        adapter.addChildClickViewIds(R.id.tv_cancel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Taps refused by ClickUtil.canClick do nothing at all, with no popup and no
               // request.
               if (ClickUtil.canClick()){
                   // The row is read at tap time, so confirming acts on the order that was tapped.
                   OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                   //撤销售后
                   ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                   confirmPopupView.setTitleContent("提示","确定撤销售后吗？","");
                   // Here the listeners are set first, and the popup is shown only at the end of
                   // this branch.
                   confirmPopupView.setListener(new OnConfirmListener() {
                       @Override
                       public void onConfirm() {
                           confirmPopupView.dismiss();
                           Map<String, Object> map = new HashMap<>();
                           map.put("orderId",orderBean.orderId);
                           map.put("type",7);

                           // The map with type 7 and the order id goes through JiamiUtil.jiami as
                           // the request body. On success, only this list reloads, because no
                           // SuccessBean is posted.
                           HttpUtils.orderChange(new SubscriberRes<Object>() {
                               @Override
                               public void onSuccess(Object result) {
                                   ToolsUtils.showSuccess("撤销成功");
                                   requestDataRefresh();
                               }

                               @Override
                               public void onCompleted() {
                                   super.onCompleted();
                               }
                           }, JiamiUtil.jiami(map));
                       }
                   }, new OnCancelListener() {
                       @Override
                       public void onCancel() {
                           confirmPopupView.dismiss();

                       }
                   });
                   new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();

               }

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), OrderRefundDetailActivity.class).putExtra("orderId",orderBean.orderId));
            }


        });
    }

    @Override
    public void addNews(List<OrderBean> data, int total) {
        super.addNews(data, total);
        // An empty first page shows the empty layout; an empty later page does not set it.
        if(page==1&&data.size()==0){
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void success(SuccessBean successBean){
        requestDataRefresh();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return  new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderRefundListAdapter provideAdapter() {
        return new OrderRefundListAdapter();
    }

    @Override
    public RefundOrderPresenter createPresenter() {
        return new RefundOrderPresenter();
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration check in initAllMembersView.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
