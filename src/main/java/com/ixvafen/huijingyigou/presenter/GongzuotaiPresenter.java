/*
 * Pages through the orders of the store returned by getMyStoreid(), filtered by an order status
 * passed as condition. Each GongzuotaiBean response supplies GongzuotaiOrderBean rows and a total
 * count, which addNews appends to the view. Progress is shown before the request and hidden in
 * both callbacks.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.GongzuotaiBean;
import com.ixvafen.huijingyigou.bean.GongzuotaiOrderBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class GongzuotaiPresenter extends MyListPresenter<ArrayView<GongzuotaiOrderBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a String or null. order_status is sent even when null or empty, whereas
        // OrderListPresenter leaves it out.
        String orderStatus= (String) condition;
        Map<String,Object>params=new HashMap<>();
        params.put("page",page);
        // This uses getMyStoreid, while CartPresenter and ConfirmGoodOrderPresenter use
        // getStoreid. Swapping one getter for the other can change which store is queried.
        params.put("storeId",BaseApp.getmUtil().getMyStoreid());
        params.put("order_status",orderStatus);
        view.showProgress();
        HttpUtils.storeOrderList(new SubscriberRes<GongzuotaiBean>() {
            @Override
            public void onSuccess(GongzuotaiBean gongzuotaiBean) {
                view.hideProgress();
                view.addNews(gongzuotaiBean.list,gongzuotaiBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(params));

    }
}
