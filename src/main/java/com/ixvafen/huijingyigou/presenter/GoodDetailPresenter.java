/*
 * Loads one product's details for the current member. getData sends the product id as productId
 * alongside memberId from BaseApp.getmUtil().getUserinfo(). The GoodDetailBean returned by
 * HttpUtils.goodsInfo goes straight to view.model.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class GoodDetailPresenter extends BasePresenter<EntityView<GoodDetailBean>>{
    public void  getData(String id){
        Map<String,Object>params=new HashMap<>();
        // memberId is sent with the product lookup, so user info must be present; a null
        // getUserinfo() throws here before the request.
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("productId",id);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean goodDetailBean) {
                view.model(goodDetailBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));

    }
}
