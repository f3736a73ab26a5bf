/*
 * Callback contract through which a loader hands one finished object to a screen.
 */
package com.ixvafen.huijingyigou.view;

/**
 * A screen that shows one loaded object.
 */
public interface EntityView<T> {
    void model(T t);
}
