/*
 * Loads one page of stores through HttpUtils.storeList and appends the list and total count to the
 * view. The request carries the member id, a latitude and longitude, the city and an optional
 * keyword. Progress is hidden both on success and on completion.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.bean.SearchConditionBean;
import com.ixvafen.huijingyigou.bean.StoreBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class StorePresenter extends MyListPresenter<ArrayView<StoreBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a non-null SearchConditionBean, not the ConditionBean the other list
        // presenters use.
        SearchConditionBean searchConditionBean = (SearchConditionBean) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // When getMyLocation() returns null, fixed coordinates are sent instead, so lat and lng
        // are always present. getMyLocation() is called twice here, once for the check and once
        // for the value.
        map.put("lat", BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lat : 31.24169);
        map.put("lng", BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lng : 121.49491);
        // city is always sent, even if null; only keyword is optional.
        map.put("city", searchConditionBean.getCity());
        if (!StringUtil.isEmpty(searchConditionBean.getKeyword()))
            map.put("keyword", searchConditionBean.getKeyword());
        HttpUtils.storeList(new SubscriberRes<PageBean<StoreBean>>() {
            @Override
            public void onSuccess(PageBean<StoreBean> bean) {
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
