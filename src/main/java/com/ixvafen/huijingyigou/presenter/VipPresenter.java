/*
 * Fetches the VIP price list through HttpUtils.vipPrice with an empty parameter map and passes the
 * ArrayList of VipBean to the view's model as received. There is no paging and no progress
 * indicator.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.VipBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class VipPresenter extends BasePresenter<EntityView<ArrayList<VipBean>>> {


    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.vipPrice(new SubscriberRes<ArrayList<VipBean>>() {
            @Override
            public void onSuccess(ArrayList<VipBean> bean) {
                // Each getData call delivers the full list to model in a single callback.
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
