/*
 * Loads the HomeBean for the member at the stored location. getData sends memberId plus lat and
 * lng read from getMyLocation(), falling back to fixed coordinates when no location is stored. It
 * passes the result to view.model.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.HomeBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<EntityView<HomeBean>>{
    public void getData(){
        Map<String,Object>params=new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // When getMyLocation() is null, lat becomes 31.24169 and lng 121.49491 together, so both
        // coordinates are put in every request.
        params.put("lat", BaseApp.getmUtil().getMyLocation()==null?31.24169:BaseApp.getmUtil().getMyLocation().lat);
        params.put("lng", BaseApp.getmUtil().getMyLocation()==null?121.49491:BaseApp.getmUtil().getMyLocation().lng);


        HttpUtils.goodsIndex(new SubscriberRes<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                view.model(homeBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }
}
