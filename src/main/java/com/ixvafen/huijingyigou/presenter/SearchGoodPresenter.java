/*
 * Requests one page of goods from HttpUtils.goodsList, filtered by an optional keyword, and
 * appends the page's list with its total count to the view. The map is passed through
 * JiamiUtil.jiami first. Progress is shown before the call and hidden when a page arrives.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.MyListPresenter;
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
 * Pages through goods matching a search keyword. condition must be a String or null, or the cast fails at
 * runtime.
 */
public class SearchGoodPresenter extends MyListPresenter<ArrayView<GoodBean>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        String keyword = (String) condition;
        Map<String, Object> map = new HashMap<>();
        // The count argument from the base class is not sent; only the page number is.
        map.put("page", page);
        // A null or empty keyword leaves the map holding only page, so the request carries no
        // filter.
        if (!StringUtil.isEmpty(keyword))
            map.put("keyword", keyword);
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
