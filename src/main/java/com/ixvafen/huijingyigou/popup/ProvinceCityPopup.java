/*
 * Bottom sheet with two linked wheels: provinces on the left and the cities of the chosen province
 * on the right. onCreate parses the bundled JSON into addressBeans, fills both wheels starting at
 * index 0 and records the current labels. Scrolling the province wheel swaps the city adapter's
 * list and resets the city wheel; scrolling the city wheel only updates cityName. provinceName and
 * cityName are kept equal to the labels at the wheels' positions, so confirm only has to read
 * them.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.CityAdapter;
import com.ixvafen.huijingyigou.adapter.ProvinceAdapter;
import com.ixvafen.huijingyigou.wheel.areapickerview.AddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Province and city picker (the two upper levels of assets/city2.json, read as in AddressPopup).
 * 确定 dismisses and reports the two labels.
 */
public class ProvinceCityPopup extends BottomPopupView {

    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;

    public ProvinceCityPopup(Context context) {
        super(context);
    }

    /**
     * The whole parsed tree; it stays null or empty when the JSON yields no provinces.
     */
    private List<AddressBean> addressBeans;

    /**
     * Position in addressBeans of the province wheel; the city listener needs it to know which
     * children list its index belongs to.
     */
    int provinceId;

    /**
     * Labels reported on confirm; provinceName stays null until data has loaded, and confirm
     * checks exactly that.
     */
    String provinceName;
    String cityName;

    /**
     * One city adapter reused for every province; only its list is replaced.
     */
    CityAdapter cityAdapter;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_province_city;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        // Without data the wheels stay empty and confirm reports nothing.
        if (addressBeans == null || addressBeans.isEmpty()) {
            return;
        }

        // The names start at item 0, matching the wheels' starting positions.
        provinceId = 0;
        provinceName = addressBeans.get(0).getLabel();
        cityName = firstCityLabel(0);

        wheel1.setAdapter(new ProvinceAdapter(getContext(), addressBeans));
        initWheel(wheel1);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new province resets the city wheel to its first entry.
                provinceId = index;
                // Example: picking province 3 loads the children of addressBeans[3] and sets
                // cityName to their first label, or "" if there are none.
                cityAdapter.setCityBeans(addressBeans.get(index).getChildren());
                wheel2.setCurrentItem(0);
                provinceName = addressBeans.get(index).getLabel();
                cityName = firstCityLabel(index);
            }
        });

        // Created after wheel1's listener is set but before onCreate returns, so cityAdapter
        // exists by the time the user can scroll.
        cityAdapter = new CityAdapter(getContext(), addressBeans.get(0).getChildren());
        wheel2.setAdapter(cityAdapter);
        initWheel(wheel2);
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityName = addressBeans.get(provinceId).getChildren().get(index).getLabel();
            }
        });
    }

    /**
     * Setup shared by both wheels: no wrap-around, nine rows visible, 2.5 line spacing, and scroll
     * reset to item 0 so the centred row matches the names set in onCreate.
     */
    private void initWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setCurrentItem(0);
        wheel.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel.setTextColorCenter(getContext().getResources().getColor(R.color.theme_black));
        wheel.setTextSize(15);
        wheel.setItemsVisibleCount(9);
        wheel.setLineSpacingMultiplier(2.5f);
        wheel.setTextXOffset(0);
        wheel.setTotalScrollY(0);
    }

    private String firstCityLabel(int province) {
        // Gives "" for a province whose children list is null or empty, so confirm still reports
        // the province, with a blank city.
        List<AddressBean.CityBean> cityBeans = addressBeans.get(province).getChildren();
        return cityBeans == null || cityBeans.isEmpty() ? "" : cityBeans.get(0).getLabel();
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                if (myOnClickListener != null && provinceName != null) {
                    myOnClickListener.selected(provinceName, cityName);
                }
                break;
        }
    }

    /**
     * Reads city2.json from assets, as AddressPopup does.
     */
    private String getCityJson() {
        // Lines are joined without separators, which leaves the JSON's meaning intact outside
        // string values; on an IOException, whatever was read up to that point is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getContext().getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city2.json"), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void selected(String province, String city);
    }
}
