/*
 * Loads one page of members of the user's own store through HttpUtils.storeMemberlist, keyed by
 * page and getMyStoreid(), and appends the list and total count to the view. Progress is shown
 * before the request and hidden both on success and on completion.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.bean.VipPersonBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class VipCenterPresenter extends MyListPresenter<ArrayView<VipPersonBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        // No filter is read, so condition and count are ignored and only page changes between
        // calls.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        view.showProgress();
        HttpUtils.storeMemberlist(new SubscriberRes<PageBean<VipPersonBean>>() {
            @Override
            public void onSuccess(PageBean<VipPersonBean> bean) {
                view.hideProgress();
                view.addNews(bean.list, bean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(map));
    }

}
