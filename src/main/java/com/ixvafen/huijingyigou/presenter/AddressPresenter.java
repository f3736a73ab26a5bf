/*
 * Loads the signed-in member's address list and shows it. getData reads memberId from the user
 * info held by BaseApp.getmUtil() and sends it through HttpUtils.addressList. onSuccess passes the
 * whole ArrayList to view.model, with no paging and no progress display.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.AddressBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressPresenter  extends BasePresenter<EntityView<ArrayList<AddressBean>>>{

    public void getData() {
        Map<String,Object>params=new HashMap<>();
        // getUserinfo() must return a non-null object here, otherwise reading memberId throws
        // before any request starts.
        params.put("memberId",BaseApp.getmUtil().getUserinfo().memberId);

        HttpUtils.addressList(new SubscriberRes<ArrayList<AddressBean>>() {
            @Override
            public void onSuccess(ArrayList<AddressBean> addressBeans) {
                view.model(addressBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        }, JiamiUtil.jiami(params));


    }

}
