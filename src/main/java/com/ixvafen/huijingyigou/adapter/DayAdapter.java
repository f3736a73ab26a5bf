/*
 * Supplies Integer day values to a wheel picker, returning each stored value as is. setDayBeans
 * swaps the backing list, and the wheel then reads counts and items from the new one.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DayAdapter implements WheelAdapter<Integer> {

    List<Integer> dayBeans;
    Context context;

    public DayAdapter(Context context, List<Integer> dayBeans) {
        this.context = context;
        this.dayBeans = dayBeans;
    }

    public void setDayBeans(List<Integer> dayBeans) {
        this.dayBeans = dayBeans;
    }

    @Override
    public int getItemsCount() {
        // dayBeans must be non-null; its size is the number of wheel rows.
        return dayBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        // Returns the boxed value at index. An index outside [0, size) throws.
        return dayBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
