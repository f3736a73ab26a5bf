/*
 * Requests the FenleiBean list through HttpUtils.styleList and forwards it unchanged to
 * view.model, with no paging and no progress display.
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

public class FenleiPresenter extends BasePresenter<EntityView<ArrayList<FenleiBean>>>{

    public void getData(){
        // No parameters are added. The empty map still goes through JiamiUtil.jiami because
        // styleList, like every HttpUtils call in these presenters, takes that result as its
        // second argument.
        HashMap<String,Object>params=new HashMap<>();

        HttpUtils.styleList(new SubscriberRes<ArrayList<FenleiBean>>() {
            @Override
            public void onSuccess(ArrayList<FenleiBean> fenleiBeans) {
                view.model(fenleiBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }
}
