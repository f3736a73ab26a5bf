/*
 * Gives a presenter one reference to its screen, set by attachView and cleared by detachView, so
 * code using view must allow for null.
 */
package com.ixvafen.huijingyigou.base;

/**
 * Holds the screen a presenter reports to. BaseActivity and BaseFragment attach themselves after
 * creating the presenter and detach in onDestroy.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
