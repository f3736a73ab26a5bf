package com.ixvafen.huijingyigou.base;

import android.view.View;

import com.ixvafen.huijingyigou.view.ArrayView;

/**
 * Presenter of a paged list screen.
 */
public abstract class MyListPresenter<V extends ArrayView> extends BasePresenter<V> {

    /**
     * Loads one page and hands it to view.addNews.
     *
     * @param v         the screen's root view
     * @param page      1-based page number
     * @param count     page size
     * @param condition the screen's filter: a status String or a condition bean
     */
    public abstract void getList(View v, int page, int count, Object condition);
}
