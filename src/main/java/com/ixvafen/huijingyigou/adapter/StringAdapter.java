/*
 * Serves a list of strings to a wheel picker, answering count, position and item straight from
 * that list, so later changes to the list show through.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel-picker adapter over a list of strings. The list is stored by reference, not copied.
 */
public class StringAdapter implements WheelAdapter<String> {
    Context context;
    List<String> strings;

    public StringAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getItemsCount() {
        return strings.size();
    }

    @Override
    public int indexOf(String o) {
        // Uses equals and gives -1 when the text is absent; with duplicates, the first position
        // wins.
        return strings.indexOf(o);
    }

    @Override
    public String getItem(int index) {
        return strings.get(index);
    }
}
