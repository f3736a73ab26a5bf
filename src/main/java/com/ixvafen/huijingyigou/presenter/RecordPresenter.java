/*
 * Pages through the member's GoodBean records, filtered by a type string. getList sends memberId,
 * type and page to HttpUtils.recordList and shows progress. On success it hides progress and
 * appends the PageBean list with its total count, and onCompleted hides progress again.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class RecordPresenter extends MyListPresenter<ArrayView<GoodBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a String or null. type is sent even when null.
        String type=(String)condition;
        Map<String,Object>params=new HashMap<>();
        // memberId is read from BaseApp.getmUtil().getUserinfo(), which must be non-null. v and
        // count are ignored, so consecutive calls differ only in page and type.
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("type",type);
        params.put("page", page);
        view.showProgress();
        HttpUtils.recordList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> goodBeanPageBean) {
                view.hideProgress();
                view.addNews(goodBeanPageBean.list,goodBeanPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(params));

    }
}
