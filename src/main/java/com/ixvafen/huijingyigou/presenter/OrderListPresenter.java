/*
 * Pages through the member's own orders, optionally filtered by an order status string. getList
 * sends page, memberId and, when the status is non-empty, order_status to HttpUtils.orderList.
 * Each PageBean of OrderBean is appended to the view with its total count.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.OrderBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends MyListPresenter<ArrayView<OrderBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a String or null. Any other type throws ClassCastException.
        String orderStatus= (String) condition;
        Map<String,Object>params=new HashMap<>();
        params.put("page",page);
        if (!StringUtil.isEmpty(orderStatus)){
            params.put("order_status",orderStatus);
        }
        // memberId is added after the optional status. HashMap keeps no insertion order, so the
        // order of these put calls has no effect on the map.
        params.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);

        view.showProgress();
        view.hideProgress();

        HttpUtils.orderList(new SubscriberRes<PageBean<OrderBean>>() {
            @Override
            public void onSuccess(PageBean<OrderBean> orderBeanPageBean) {
                view.hideProgress();
                view.addNews(orderBeanPageBean.list,orderBeanPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(params));



    }
}
