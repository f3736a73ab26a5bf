/*
 * Pages through the member's MoneyBean rows and also hands the whole response to the view. getList
 * sends memberId and page to HttpUtils.cashlist. On success the QianbaoBean's list and count go to
 * addNews, and the same bean goes to model, so the view receives both the rows and the enclosing
 * object.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.MoneyBean;
import com.ixvafen.huijingyigou.bean.QianbaoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class QianbaoMingziPresenter extends MyListPresenter<EntityArrayView<MoneyBean,QianbaoBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        String type= (String) condition;
        Map<String,Object> params=new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("page", page);

        view.showProgress();
        HttpUtils.cashlist(new SubscriberRes<QianbaoBean>() {
            @Override
            public void onSuccess(QianbaoBean qianbaoBean) {
                view.hideProgress();
                // addNews runs before model, so the view already holds the new rows when it
                // receives the bean they came from.
                view.addNews(qianbaoBean.list,qianbaoBean.count);
                view.model(qianbaoBean);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, JiamiUtil.jiami(params));
    }
}
