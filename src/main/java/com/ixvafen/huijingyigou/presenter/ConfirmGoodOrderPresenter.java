/*
 * Loads the order-confirmation data for checkout, either for one product specification (getData)
 * or for a set of cart entries (getCartData). Both methods add memberId and storeId from
 * BaseApp.getmUtil(), the is_point flag and an optional recordId. They then send the map through
 * JiamiUtil.jiami to the matching HttpUtils call. Both hand the resulting ConfirmGoodOrderBean to
 * the same view.model.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.ConfirmGoodOrderBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmGoodOrderPresenter extends BasePresenter<EntityView<ConfirmGoodOrderBean>>{
    /**
     * num is a String and isPoint an Integer, and both go into the map unchanged, so a null
     * isPoint is stored as a null is_point entry.
     */
    public void getData(String specsId,String num,Integer isPoint,String recordId){
        Map<String,Object> params=new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("specsId", specsId);
        params.put("num", num);
        params.put("storeId", BaseApp.getmUtil().getStoreid());
        params.put("is_point", isPoint);
        // recordId is added only when StringUtil.isEmpty reports it non-empty, so an empty
        // recordId leaves the key out entirely instead of sending a blank value.
        if (!StringUtil.isEmpty(recordId)){
            params.put("recordId", recordId);
        }
        HttpUtils.addCartcomfirmOrderBuy(new SubscriberRes<ConfirmGoodOrderBean>() {
            @Override
            public void onSuccess(ConfirmGoodOrderBean confirmGoodOrderBean) {
                view.model(confirmGoodOrderBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));

    }
    /**
     * cartIds is sent as a single String with no splitting or checking here. Unlike getData, this
     * request has no specsId or num.
     */
    public void getCartData(String cartIds,Integer isPoint,String recordId){
        Map<String,Object> params=new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        params.put("cartIds", cartIds);
        params.put("storeId", BaseApp.getmUtil().getStoreid());
        params.put("is_point", isPoint);

        if (!StringUtil.isEmpty(recordId)){
            params.put("recordId", recordId);
        }

        HttpUtils.comfirmCartOrder(new SubscriberRes<ConfirmGoodOrderBean>() {
            @Override
            public void onSuccess(ConfirmGoodOrderBean confirmGoodOrderBean) {
                view.model(confirmGoodOrderBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));

    }
}
