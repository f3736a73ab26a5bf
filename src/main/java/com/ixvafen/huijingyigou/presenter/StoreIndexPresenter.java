/*
 * Loads one page of a store's front page from HttpUtils.storeIndex. The goods list and count are
 * appended to the view, and the whole StoreIndexBean also goes to model, so list and page-level
 * fields come from the same reply. The store id comes from getStoreid(), a different getter from
 * the getMyStoreid() used by the other store presenters.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.StoreIndexBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class StoreIndexPresenter extends MyListPresenter<EntityArrayView<GoodBean, StoreIndexBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a non-null ConditionBean.
        ConditionBean conditionBean = (ConditionBean) condition;
        String order_type = conditionBean.getOrder_type();
        String keyword = conditionBean.getKeyword();
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getmUtil().getStoreid());
        map.put("page", page);
        // An empty order_type or keyword is omitted, so only storeId and page are sent by default.
        // For example, keyword "" with order_type "2" sends storeId, page and order_type.
        if (!StringUtil.isEmpty(order_type))
            map.put("order_type", order_type);
        if (!StringUtil.isEmpty(keyword))
            map.put("keyword", keyword);
        view.showProgress();
        HttpUtils.storeIndex(new SubscriberRes<StoreIndexBean>() {
            @Override
            public void onSuccess(StoreIndexBean bean) {
                view.hideProgress();
                // addNews runs before model, so the list is already filled when the view receives
                // the whole bean.
                view.addNews(bean.list, bean.count);
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
