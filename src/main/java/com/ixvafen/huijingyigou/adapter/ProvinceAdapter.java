/*
 * Feeds a wheel picker from a list of AddressBean, one row per bean, showing each bean's label.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.ixvafen.huijingyigou.wheel.areapickerview.AddressBean;

import java.util.List;

public class ProvinceAdapter implements WheelAdapter<String> {
    Context context;
    List<AddressBean> addressBeans;

    public ProvinceAdapter(Context context, List<AddressBean> addressBeans) {
        this.context = context;
        this.addressBeans = addressBeans;
    }

    @Override
    public int getItemsCount() {
        return addressBeans.size();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    @Override
    public String getItem(int index) {
        // The index is used directly, so it must lie between 0 and getItemsCount() minus 1.
        return addressBeans.get(index).getLabel();
    }
}
