/*
 * Feeds the list view one blank Object row per call without waiting on anything, so progress is
 * shown and hidden within the same call.
 */
package com.ixvafen.huijingyigou.presenter;

import android.view.View;

import com.ixvafen.huijingyigou.base.MyListPresenter;
import com.ixvafen.huijingyigou.view.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends no request (no endpoint serves the store overview). Each call adds one new Object with a
 * count of 1.
 */
public class DianpuzonglanPresenter extends MyListPresenter<ArrayView<Object>> {

    @Override
    public void getList(View v, int page, int count, Object condition) {
        view.showProgress();
        List<Object> data = new ArrayList<>();
        data.add(new Object());
        view.addNews(data, data.size());
        view.hideProgress();
    }

}
