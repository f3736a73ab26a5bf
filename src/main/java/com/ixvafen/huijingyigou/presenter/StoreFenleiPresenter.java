/*
 * Fetches the store category list with HttpUtils.storeStyleList and passes the whole ArrayList of
 * FenleiBean to the view's model method. No parameters are needed, so an empty map is run through
 * JiamiUtil.jiami, and no progress indicator is shown.
 */
package com.ixvafen.huijingyigou.presenter;

import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.bean.FenleiBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreFenleiPresenter extends BasePresenter<EntityView<ArrayList<FenleiBean>>> {


    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.storeStyleList(new SubscriberRes<ArrayList<FenleiBean>>() {
            @Override
            public void onSuccess(ArrayList<FenleiBean> bean) {
                // The list is handed over as received, with no paging or filtering.
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }


}
