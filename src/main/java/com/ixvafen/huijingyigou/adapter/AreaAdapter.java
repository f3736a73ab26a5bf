/*
 * Feeds area labels to a wheel picker. The wheel reads the count and each label from areaBeans on
 * demand, so after setAreaBeans replaces the list, the wheel shows the new areas.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.huijingyigou.wheel.areapickerview.AddressBean;

import java.util.List;

public class AreaAdapter implements WheelAdapter<String> {

    List<AddressBean.CityBean.AreaBean> areaBeans;
    Context context;

    public AreaAdapter(Context context, List<AddressBean.CityBean.AreaBean> areaBeans) {
        this.context = context;
        this.areaBeans = areaBeans;
    }

    public void setAreaBeans(List<AddressBean.CityBean.AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }

    @Override
    public int getItemsCount() {
        // A null list throws here; the constructor or setAreaBeans must supply a list, though it
        // may be empty.
        return areaBeans.size();
    }

    @Override
    public String getItem(int index) {
        // index must lie in [0, size). The wheel shows getLabel() of that AreaBean.
        return areaBeans.get(index).getLabel();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
