// Stand-in for WheelView (com.contrarywind), which is not served: a small working replacement with only the members this app calls.
package com.contrarywind.adapter;

/** Items shown by a WheelView. The text shown for an item is String.valueOf(item). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
