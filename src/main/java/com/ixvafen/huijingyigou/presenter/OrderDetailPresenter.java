/*
 * Fetches one order by id. getData puts orderId into the map, and HttpUtils.orderInfo returns an
 * OrderInfoBean. onSuccess forwards it unchanged to view.model, and no member id is sent with this
 * request.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.OrderInfoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<EntityView<OrderInfoBean>>{
    public void getData(String orderId){
        Map<String,Object>params=new HashMap<>();
        // No progress is shown here; the view learns of the result only through model.
        params.put("orderId",orderId);
        HttpUtils.orderInfo(new SubscriberRes<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                view.model(orderInfoBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));

    }
}
