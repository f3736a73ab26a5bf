/*
 * Shows one paged list of orders for a status string and lets the user act on each order from its
 * row. The status given to getInstance goes through the fragment arguments into setCondition, and
 * the base class does the loading and paging. This class supplies the layout, adapter, presenter
 * and the row handlers. Cancel, confirm receipt and confirm pickup each ask for confirmation in a
 * popup, then send an order-change request, reload the list and post a SuccessBean on EventBus.
 * Every live instance subscribes to that event, so one action reloads all open order lists, this
 * one included.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.ApplyShoushouActivity;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.activity.OrderDetailActivity;
import com.ixvafen.huijingyigou.adapter.OrderListAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.OrderBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.presenter.OrderListPresenter;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends MySwipeRefreshFragment<OrderListPresenter, OrderListAdapter, OrderBean> {


    /**
     * The status goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment. initAllMembersView reads it back under the same "order_status" key.
     */
    public static Fragment getInstance(String status) {
        OrderListFragment orderFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_status",status);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;//复用这一个就行
    }

    @Override
    protected void initAllMembersView(View view) {
        // The condition is handed over before super.initAllMembersView, so it is already in place
        // when the base setup runs. A fragment built without getInstance has no arguments and
        // throws a NullPointerException here.
        setCondition(getArguments().getString("order_status"));
        super.initAllMembersView(view);

        // EventBus throws if the same subscriber registers twice, so this check keeps a second
        // call of this method from failing. The matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }





        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter returns its untyped data list, so the row is cast to OrderBean, and
                // position indexes that current list.
                OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(),OrderDetailActivity.class).putExtra("orderId",orderBean.orderId));
            }
        });

        // Only the views listed here fire onItemChildClick. A new button in the row layout must be
        // added both here and as a case in the switch below.
        adapter.addChildClickViewIds(R.id.tv_shouhou,R.id.tv_cancel,R.id.tv_querenshouhuo,R.id.tv_querenziti,R.id.tv_buy_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_shouhou:
                        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
                        // The after-sales screen receives the order's whole product list as one
                        // JSON string built by Gson, plus the order id, rather than the bean
                        // itself.
                        startActivity(new Intent(getContext(),ApplyShoushouActivity.class).putExtra("goodListJson",new Gson().toJson(orderBean.products)).putExtra("orderId",orderBean.orderId));
                        break;

                    case R.id.tv_cancel://取消订单
                        OrderBean cancelBean = (OrderBean) adapter.getData().get(position);
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                        confirmPopupView.setTitleContent("提示","确定取消订单吗？","");
                        // The popup is shown before its listeners are set. This works because its
                        // buttons can only be pressed after this handler returns, and by then
                        // setListener has run.
                        new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                        confirmPopupView.setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The dialog is closed first, so it does not stay on screen while
                                // the request is in flight.
                                confirmPopupView.dismiss();

                                // The order was read when the button was tapped, so a reload
                                // while the dialog is open does not change which order this is.
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId",cancelBean.orderId);
                                map.put("type",2);

                                // The request body is the map after JiamiUtil.jiami, carrying the
                                // order id and the type value used for this action.
                                HttpUtils.orderChange(new SubscriberRes<Object>() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                // A successful change reloads this list directly and
                                                // then notifies every subscriber. This fragment is
                                                // one of those subscribers, so its success method
                                                // calls requestDataRefresh a second time.
                                                requestDataRefresh();
                                                EventBus.getDefault().post(new SuccessBean());
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        },JiamiUtil.jiami(map));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                confirmPopupView.dismiss();
                            }
                        });
                        break;

                    case R.id.tv_querenshouhuo://确认收货
                        // This uses the same confirm, request and refresh flow as cancelling. The
                        // row's order is captured at tap time, and the map carries type 3.
                        OrderBean receiptBean = (OrderBean) adapter.getData().get(position);
                        ConfirmPopupView receiptPopupView = new ConfirmPopupView(getContext());
                        receiptPopupView.setTitleContent("提示","确定收货吗？","");
                        new XPopup.Builder(getContext()).asCustom(receiptPopupView).show();
                        receiptPopupView.setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                receiptPopupView.dismiss();

                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId",receiptBean.orderId);
                                map.put("type",3);

                                HttpUtils.orderChange(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        requestDataRefresh();
                                        EventBus.getDefault().post(new SuccessBean());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                },JiamiUtil.jiami(map));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                receiptPopupView.dismiss();
                            }
                        });
                        break;

                    case R.id.tv_querenziti://确认自提
                        OrderBean pickupBean = (OrderBean) adapter.getData().get(position);
                        ConfirmPopupView pickupPopupView = new ConfirmPopupView(getContext());
                        pickupPopupView.setTitleContent("提示","确定已自提吗？","");
                        new XPopup.Builder(getContext()).asCustom(pickupPopupView).show();
                        pickupPopupView.setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                pickupPopupView.dismiss();

                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId",pickupBean.orderId);
                                // Pickup sends the same type value, 3, as confirming receipt; the
                                // two branches differ only in their prompt text.
                                map.put("type",3);

                                HttpUtils.orderChange(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        requestDataRefresh();
                                        EventBus.getDefault().post(new SuccessBean());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                },JiamiUtil.jiami(map));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                pickupPopupView.dismiss();
                            }
                        });
                        break;

                    case R.id.tv_buy_more://再来一单
                        OrderBean buyMoreBean  = (OrderBean) adapter.getData().get(position);
                        // Reordering opens the detail page of the order's first product only. It
                        // needs products to hold at least one item, because get(0) on an empty
                        // list throws.
                        startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId",buyMoreBean.products.get(0).productId));
                        break;

                }
            }
        });



    }



    @Override
    public void addNews(List<OrderBean> data, int total) {
        super.addNews(data, total);
        // The empty-state layout is set only when page 1 comes back with no rows. An empty later
        // page, such as page 2 after a full page 1, does not set it.
        if(page==1&&data.size()==0){
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }

    }

    /**
     * Runs on the main thread for every SuccessBean posted while this fragment is registered,
     * including the ones it posts itself, and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void success(SuccessBean mb){
        requestDataRefresh();
    }



    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return  new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderListAdapter provideAdapter() {
        return new OrderListAdapter();
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering happens here in onDestroy and not when the view goes away, the
        // fragment stays subscribed for its whole lifetime. The check mirrors the one in
        // initAllMembersView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
