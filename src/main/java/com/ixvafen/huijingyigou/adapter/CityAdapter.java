/*
 * Feeds city labels to a wheel picker. Count and labels are read from cityBeans on each call, so
 * setCityBeans immediately changes what the wheel shows.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.huijingyigou.wheel.areapickerview.AddressBean;

import java.util.List;

public class CityAdapter implements WheelAdapter<String> {

    List<AddressBean.CityBean> cityBeans;
    Context context;

    public CityAdapter(Context context, List<AddressBean.CityBean> cityBeans) {
        this.context = context;
        this.cityBeans = cityBeans;
    }

    public void setCityBeans(List<AddressBean.CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }

    @Override
    public int getItemsCount() {
        // cityBeans must not be null; an empty list gives a wheel with no items.
        return cityBeans.size();
    }

    @Override
    public String getItem(int index) {
        // index must lie in [0, size). The displayed text is the CityBean's getLabel().
        return cityBeans.get(index).getLabel();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
