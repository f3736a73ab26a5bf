/*
 * Loads one page of goods for a techanId, with an optional keyword, through the same
 * HttpUtils.goodsList call that SearchGoodPresenter uses, and appends the list and total count to
 * the view. Progress is shown before the request and hidden when the page arrives.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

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

public class TechanGoodPresenter extends MyListPresenter<ArrayView<GoodBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a non-null ConditionBean.
        ConditionBean conditionBean = (ConditionBean) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // techanId is always sent, even when null, while an empty keyword is omitted. For example,
        // techanId "5" with keyword "" sends only page and techanId.
        map.put("techanId", conditionBean.getTechanId());
        if (!StringUtil.isEmpty(conditionBean.getKeyword()))
            map.put("keyword", conditionBean.getKeyword());
        view.showProgress();
        HttpUtils.goodsList(new SubscriberRes<PageBean<GoodBean>>() {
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
