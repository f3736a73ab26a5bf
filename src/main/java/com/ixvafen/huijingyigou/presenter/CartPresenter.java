/*
 * Pages through the member's cart for the current store. The list base class calls getList with a
 * page number, and the request carries memberId, storeId and that page. Each PageBean response is
 * appended to the view through addNews together with its total count.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.CartBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class CartPresenter extends MyListPresenter<ArrayView<CartBean>>{
    @Override
    public void getList(View v, int page, int count, Object condition) {
        Map<String,Object> params=new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("storeId", BaseApp.getmUtil().getStoreid());
        params.put("page",page);

        // Both callbacks below hide progress, so the view gets hideProgress twice when a page
        // succeeds and then completes.
        view.showProgress();
        HttpUtils.cartList(new SubscriberRes<PageBean<CartBean>>() {

            @Override
            public void onSuccess(PageBean<CartBean> cartBeanPageBean) {
                view.addNews(cartBeanPageBean.list,cartBeanPageBean.count);
                view.hideProgress();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        },JiamiUtil.jiami(params));
    }
}
