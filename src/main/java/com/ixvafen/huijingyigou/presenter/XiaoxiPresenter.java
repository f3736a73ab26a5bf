/*
 * Loads one page of messages per getList call through HttpUtils.messageList. The rows are appended
 * to the ArrayView together with the count the server reports.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.bean.XiaoxiBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged system messages. The condition object is not used.
 */
public class XiaoxiPresenter extends MyListPresenter<ArrayView<XiaoxiBean>> {
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // Only page is sent; count is not part of the request.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        view.showProgress();
        // The map is turned into JSON by JiamiUtil.jiami before it is sent.
        HttpUtils.messageList(new SubscriberRes<PageBean<XiaoxiBean>>() {
            @Override
            public void onSuccess(PageBean<XiaoxiBean> xiaoxiBeanPageBean) {
                view.hideProgress();
                view.addNews(xiaoxiBeanPageBean.list, xiaoxiBeanPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // onCompleted hides progress as well, so hiding it does not depend on onSuccess
                // having run.
                view.hideProgress();
            }
        }, JiamiUtil.jiami(params));
    }
}
