/*
 * Fetches one store order's details by id through HttpUtils.storeOrderInfo and passes the
 * OrderInfoBean to the view's model. The id is the only parameter and goes through JiamiUtil.jiami
 * as given.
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

public class StoreOrderDetailPresenter extends BasePresenter<EntityView<OrderInfoBean>> {


    public void getData(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // No store or member id is added, so the order is looked up by orderId alone; a null id is
        // still put in the map.
        map.put("orderId", orderId);
        HttpUtils.storeOrderInfo(new SubscriberRes<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
