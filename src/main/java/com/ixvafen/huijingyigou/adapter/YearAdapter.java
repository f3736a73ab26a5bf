/*
 * Supplies a wheel picker with Integer items straight from the given list: the count is the list
 * size and each index maps to that list element.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class YearAdapter implements WheelAdapter<Integer> {
    Context context;
    List<Integer> yearBeans;

    public YearAdapter(Context context, List<Integer> yearBeans) {
        this.context=context;
        this.yearBeans = yearBeans;
    }

    @Override
    public int getItemsCount() {
        // The list must be non-null, as there is no null check here.
        return yearBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return yearBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
