/*
 * Supplies month integers to a wheel picker from a list that can be swapped after construction.
 * getItemsCount and getItem read the current list directly, while indexOf returns 0 for any value.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

//月数据
public class MonthAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> monthBeans ;

    public MonthAdapter(Context context, List<Integer> monthBeans) {
        this.context = context;
        this.monthBeans = monthBeans;
    }

    /**
     * Only the reference is replaced; getItemsCount dereferences it directly, so the new list must
     * be non-null.
     */
    public void setMonthBeans(List<Integer> monthBeans) {
        this.monthBeans = monthBeans;
    }

    @Override
    public int getItemsCount() {
        return monthBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return monthBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
