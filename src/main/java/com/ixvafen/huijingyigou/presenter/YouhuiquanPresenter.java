/*
 * Fetches the saved member's coupons of one type through HttpUtils.couponRecord. The whole list
 * goes to the EntityView in a single model call, with no paging and no progress display.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.CouponBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Coupons of the signed-in member in one status ("1" unused, "2" expired), in one request.
 */
public class YouhuiquanPresenter extends BasePresenter<EntityView<ArrayList<CouponBean>>> {

    public void getData(String status) {
        Map<String, Object> params = new HashMap<>();
        // memberId is read straight off the saved user, so this must run while a user is saved;
        // getUserinfo returns null otherwise.
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // The status argument is sent under the key "type".
        params.put("type", status);
        HttpUtils.couponRecord(new SubscriberRes<ArrayList<CouponBean>>() {
            @Override
            public void onSuccess(ArrayList<CouponBean> couponBeans) {
                view.model(couponBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }

}
