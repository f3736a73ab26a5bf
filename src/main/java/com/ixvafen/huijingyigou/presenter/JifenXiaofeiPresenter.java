/*
 * Pages through the member's JifenBean records, filtered by a type string. getList sends memberId,
 * page and type, then shows progress. On success it hides progress and appends the JifenPageBean
 * list with its total count through addNews, and onCompleted hides progress again.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.JifenBean;
import com.ixvafen.huijingyigou.bean.JifenPageBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class JifenXiaofeiPresenter extends MyListPresenter<ArrayView<JifenBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a String or null. type is sent as it is, including null.
        String type= (String) condition;
        Map<String,Object>params=new HashMap<>();
        // memberId comes from the signed-in user info. v and count are ignored, so only page and
        // the condition vary between calls.
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("page", page);
        params.put("type", type);

        view.showProgress();
        HttpUtils.jifenList(new SubscriberRes<JifenPageBean>() {
            @Override
            public void onSuccess(JifenPageBean jifenPageBean) {
                view.hideProgress();
                view.addNews(jifenPageBean.list,jifenPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(params));
    }
}
