/*
 * Builds the parameter map for one page of refunds, shows progress, and asks HttpUtils.refundList
 * for it. The reply's list and total count are appended to the ArrayView. The map goes through
 * JiamiUtil.jiami before sending, and progress is hidden on success and again on completion.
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

/**
 * Loads the current member's refund list one page at a time. The page number is the page the list
 * base class passes in; count is not sent.
 */
public class RefundOrderPresenter extends MyListPresenter<ArrayView<GoodBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a non-null ConditionBean; a null here fails at getStatus().
        ConditionBean conditionBean = (ConditionBean) condition;
        String status = conditionBean.getStatus();
        Map<String, Object> map = new HashMap<>();
        // memberId comes from the logged-in user held by BaseApp's util, so getUserinfo() must not
        // return null when a page is requested.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("page", page);
        // An empty or null status is left out, so the request is then not filtered by status.
        if (!StringUtil.isEmpty(status)) {
            map.put("status", status);
        }
        view.showProgress();
        HttpUtils.refundList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> bean) {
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
