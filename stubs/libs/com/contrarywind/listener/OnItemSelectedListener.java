// Stand-in for WheelView (com.contrarywind), which is not served: a small working replacement with only the members this app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user scrolled it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
