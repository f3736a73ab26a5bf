/*
 * Fills the list locally without any request. Every getList call appends three empty GoodBean
 * objects with a count of 3, whatever page or condition is given.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuPresenter extends MyListPresenter<ArrayView<GoodBean>> {
    @Override
    public void getList(View v, int page, int count, Object condition) {
        view.showProgress();
        // Progress is shown and hidden within the same call because nothing here is asynchronous.
        List<GoodBean> list=new ArrayList<>();
        list.add(new GoodBean());
        list.add(new GoodBean());
        list.add(new GoodBean());
        view.addNews(list,list.size());
        view.hideProgress();
    }
}
