/*
 * Requests one page of the member's records from HttpUtils.myspread by type and appends the
 * TuanduiBean's list and total count to an ArrayView of UserInfoBean. The member id comes from the
 * logged-in user in BaseApp, and the map passes through JiamiUtil.jiami before it is sent.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.TuanduiBean;
import com.ixvafen.huijingyigou.bean.UserInfoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages through the current member's myspread list. condition must be a String type or null.
 */
public class TuanduiPresenter extends MyListPresenter<ArrayView<UserInfoBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        String type = (String) condition;
        Map<String, Object> map = new HashMap<>();
        // type is put even when null or empty, unlike the optional filters in the other list
        // presenters.
        map.put("type", type);
        map.put("page", page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        view.showProgress();
        HttpUtils.myspread(new SubscriberRes<TuanduiBean>() {
            @Override
            public void onSuccess(TuanduiBean bean) {
                view.hideProgress();
                view.addNews(bean.list, bean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
