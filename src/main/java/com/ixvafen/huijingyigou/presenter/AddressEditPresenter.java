/*
 * Fetches one address by its id and hands it to the view. getData builds a one-entry parameter map
 * and passes it through JiamiUtil.jiami to HttpUtils.addressInfo. onSuccess forwards the returned
 * AddressBean unchanged to view.model.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.AddressBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AddressEditPresenter extends BasePresenter<EntityView<AddressBean>>{
    /**
     * addressId goes into the map as given; a HashMap accepts null, so a null id is stored under
     * the key rather than rejected.
     */
    public void getData(String addressId){
        Map<String,Object>params=new HashMap<>();
        params.put("addressId",addressId);
        HttpUtils.addressInfo(new SubscriberRes<AddressBean>() {
            @Override
            public void onSuccess(AddressBean t) {
                view.model(t);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));

    }


}
