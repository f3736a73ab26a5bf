/*
 * Adds one header object, delivered through model, to the paged-list contract.
 */
package com.ixvafen.huijingyigou.view;

/**
 * A paged list screen that also shows one header object (for example totals above the list).
 */
public interface EntityArrayView<M, E> extends ArrayView<M> {
    void model(E e);
}
