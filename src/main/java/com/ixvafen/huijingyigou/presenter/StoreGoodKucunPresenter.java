/*
 * Loads one page of the user's own store goods with HttpUtils.storeGoodsList and appends the list
 * and total count to the view. The request is filtered by two category levels, a sale state and an
 * optional keyword. The store comes from getMyStoreid(), and the parameter map is passed through
 * JiamiUtil.jiami.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class StoreGoodKucunPresenter extends MyListPresenter<ArrayView<GoodBean>> {


    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a non-null ConditionBean, because its getters are called without a
        // null check.
        ConditionBean conditionBean = (ConditionBean) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        // Both category ids are always sent, even when null, since HashMap accepts null values.
        map.put("styleId1", conditionBean.getStyleId());
        map.put("styleId2", conditionBean.getStyleId2());
        // An empty is_sell falls back to the number 0; otherwise the string value is sent as is,
        // so the value's type differs between the two cases.
        if (StringUtil.isEmpty(conditionBean.getIs_sell()))
            map.put("is_sell", 0);
        else
            map.put("is_sell", conditionBean.getIs_sell());
        if (!StringUtil.isEmpty(conditionBean.getKeyword()))
            map.put("keyword", conditionBean.getKeyword());
        view.showProgress();
        HttpUtils.storeGoodsList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> bean) {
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
