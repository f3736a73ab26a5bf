/*
 * Fetches the StoreInfoBean for the user's own store on a given date through
 * HttpUtils.storeInfoIndex and hands it to the view's model. The date string is sent unchanged,
 * and no progress indicator is shown.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.StoreInfoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class StoreInfoIndexPresenter extends BasePresenter<EntityView<StoreInfoBean>> {


    public void getData(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        // The store id comes from getMyStoreid(), so the caller supplies only the date.
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        HttpUtils.storeInfoIndex(new SubscriberRes<StoreInfoBean>() {
            @Override
            public void onSuccess(StoreInfoBean bean) {
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
