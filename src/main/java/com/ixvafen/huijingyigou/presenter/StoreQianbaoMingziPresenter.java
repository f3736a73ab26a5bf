/*
 * Loads one page of the user's own store cash records through HttpUtils.storeCashlist, keyed by
 * storeId, page and type. The reply's list and count go to addNews, and then the whole
 * StoreQianbaoBean goes to model, so page-level values arrive with each page. Progress is hidden
 * on success and again on completion.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.MoneyBean;
import com.ixvafen.huijingyigou.bean.StoreQianbaoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class StoreQianbaoMingziPresenter extends MyListPresenter<EntityArrayView<MoneyBean,StoreQianbaoBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        String type = (String) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        map.put("page", page);
        // type is the list argument condition, which must be a String. It is sent even when null.
        map.put("type", type);
        view.showProgress();
        HttpUtils.storeCashlist(new SubscriberRes<StoreQianbaoBean>() {
            @Override
            public void onSuccess(StoreQianbaoBean bean) {
                view.hideProgress();
                // addNews comes before model, so the list is already updated when the bean is
                // delivered.
                view.addNews(bean.list,bean.count);
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }
}
