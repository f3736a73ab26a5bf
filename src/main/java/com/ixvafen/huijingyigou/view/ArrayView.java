/*
 * Callback contract for a screen that loads a list one page at a time and shows progress while
 * waiting. A loader hands over each page together with the server's total.
 */
package com.ixvafen.huijingyigou.view;

import java.util.List;

/**
 * A screen that shows a paged list.
 */
public interface ArrayView<M> {
    void loadData();

    /**
     * @param news  the items of the page just loaded
     * @param total the number of items on the server for this query
     */
    void addNews(List<M> news, int total);

    void showProgress();

    void hideProgress();
}
