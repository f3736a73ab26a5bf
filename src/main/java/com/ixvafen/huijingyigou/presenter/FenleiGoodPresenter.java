/*
 * Loads goods for a category filter, page by page. getList unpacks a ConditionBean into page,
 * styleId, styleId2 and an optional keyword, then shows progress and calls HttpUtils.goodsList.
 * Each returned page is appended with its total count through addNews.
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

public class FenleiGoodPresenter extends MyListPresenter<ArrayView<GoodBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a ConditionBean. Any other type throws ClassCastException, and null fails at
        // the first getter.
        ConditionBean conditionBean= (ConditionBean) condition;
        Map<String,Object> params=new HashMap<>();
        params.put("page",page);
        // styleId and styleId2 are put even when empty, while keyword below is sent only when
        // non-empty. LabelGoodPresenter makes all of these filters optional instead.
        params.put("styleId",conditionBean.getStyleId());
        params.put("styleId2",conditionBean.getStyleId2());
        if (!StringUtil.isEmpty(conditionBean.getKeyword())){
            params.put("keyword",conditionBean.getKeyword());
        }
        view.showProgress();
        HttpUtils.goodsList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> goodBeanPageBean) {
                // hideProgress runs before addNews, so the list update happens with the spinner
                // already dismissed.
                view.hideProgress();
                view.addNews(goodBeanPageBean.list,goodBeanPageBean.count);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },JiamiUtil.jiami(params));

    }
}
