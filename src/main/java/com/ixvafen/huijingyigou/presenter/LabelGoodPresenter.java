/*
 * Loads goods page by page for a label, optionally narrowed by two style ids and a keyword.
 * getList logs the condition as JSON, then builds the request from page plus whichever
 * LabelCondtionBean fields are non-empty. Each PageBean of GoodBean is appended to the view with
 * its total count. It calls the same HttpUtils.goodsList as FenleiGoodPresenter, but with a
 * different parameter set.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.LabelCondtionBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class LabelGoodPresenter extends MyListPresenter<ArrayView<GoodBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        // condition must be a LabelCondtionBean. Gson serialises a null bean, but the first getter below
        // then throws.
        LabelCondtionBean conditionBean= (LabelCondtionBean) condition;
        // A new Gson instance serialises the condition on every page load only for
        // ToolsUtils.print; the bean and the request are unaffected.
        ToolsUtils.print("okokok",new Gson().toJson(conditionBean));
        Map<String,Object> params=new HashMap<>();
        params.put("page",page);
        // The four filters are checked separately. For example, a condition with labelId "5" and
        // an empty styleId2 produces a map holding just page and labelId.
        if (!StringUtil.isEmpty(conditionBean.getLabelId())){
            params.put("labelId",conditionBean.getLabelId());
        }
        if (!StringUtil.isEmpty(conditionBean.getStyleId())){
            params.put("styleId",conditionBean.getStyleId());
        }
        if (!StringUtil.isEmpty(conditionBean.getStyleId2())){
            params.put("styleId2",conditionBean.getStyleId2());
        }

        if (!StringUtil.isEmpty(conditionBean.getKeyword())){
            params.put("keyword",conditionBean.getKeyword());
        }
        view.showProgress();
        HttpUtils.goodsList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> goodBeanPageBean) {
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
