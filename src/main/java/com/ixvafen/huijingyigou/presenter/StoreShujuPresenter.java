/*
 * Fetches one month of the user's store finance data through HttpUtils.storeFinance, chosen by the
 * year and month in a DataConditionBean. The reply's list is added to the view and the whole
 * StoreDataBean is passed to model. Progress is hidden on success and on completion.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.DataConditionBean;
import com.ixvafen.huijingyigou.bean.StoreDataBean;
import com.ixvafen.huijingyigou.bean.StoreSubDataBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class StoreShujuPresenter extends MyListPresenter<EntityArrayView<StoreSubDataBean, StoreDataBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a non-null DataConditionBean.
        DataConditionBean dataConditionBean = (DataConditionBean) condition;
        // No page key is sent, so page is ignored and each call covers the whole month.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        map.put("year", dataConditionBean.getYear());
        map.put("month", dataConditionBean.getMonth());
        view.showProgress();
        HttpUtils.storeFinance(new SubscriberRes<StoreDataBean>() {
            @Override
            public void onSuccess(StoreDataBean bean) {
                view.hideProgress();
                // The total passed is the size of this reply's list rather than a server count, so
                // a reply of 12 rows reports a total of 12. bean.list must not be null here.
                view.addNews(bean.list, bean.list.size());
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
