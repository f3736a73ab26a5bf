/*
 * Shows a bottom popup with three linked wheels for picking a province, a city and an area from a
 * nested JSON list read from the app's assets. onCreate parses that list into AddressBean objects
 * and seeds the chosen names with the first entry at each level. It then gives each wheel an
 * adapter and a listener. The shared indices provinceId and cityId let a later wheel's listener
 * find its parent in the tree. provinceName, cityName and areaName always hold the labels to
 * report, and the confirm button passes them to the listener registered through
 * setMyOnClickListener, which must be set before confirm is tapped.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.AreaAdapter;
import com.ixvafen.huijingyigou.adapter.CityAdapter;
import com.ixvafen.huijingyigou.adapter.ProvinceAdapter;
import com.ixvafen.huijingyigou.wheel.areapickerview.AddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 地址弹窗
 */
public class AddressPopup extends BottomPopupView {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;
    @BindView(R.id.wheel3)
    WheelView wheel3;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public AddressPopup(Context context) {
        super(context);
    }

    /**
     * Parsed address tree: each province's children are cities and each city's children are areas.
     * Every level is read with get(0), so each province and city needs at least one child.
     */
    private List<AddressBean> addressBeans;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The whole asset comes back as a single string, with its line breaks dropped by
        // getCityJson.
        String json = getCityJson();

        Gson gson = new Gson();
        addressBeans = gson.fromJson(json, new TypeToken<List<AddressBean>>() {
        }.getType());

        // These seeds match the wheels' starting position 0, so confirming without scrolling
        // reports the first province, its first city and that city's first area.
        provinceName = addressBeans.get(0).getLabel();
        cityName = addressBeans.get(0).getChildren().get(0).getLabel();
        areaName = addressBeans.get(0).getChildren().get(0).getChildren().get(0).getLabel();

        ProvinceAdapter provinceAdapter = new ProvinceAdapter(getContext(), addressBeans);
        wheel1.setAdapter(provinceAdapter);
        wheel1.setCyclic(false);
        wheel1.setCurrentItem(0);
        wheel1.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel1.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheel1.setTextSize(15);
        wheel1.setItemsVisibleCount(9);
        wheel1.setLineSpacingMultiplier(2.5f);
        wheel1.setTextXOffset(0);
        wheel1.setTotalScrollY(0);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The city and area listeners index into the province and city stored here.
                provinceId = index;
                // The city wheel is moved back to its first item, so cityId must follow. Otherwise
                // the area listener would index the new province's cities with the old province's
                // city position, which could be out of range.
                cityId = 0;
                List<AddressBean.CityBean> cityBeans = addressBeans.get(index).getChildren();
                // The city and area adapters are refilled before the wheels are repositioned, so
                // each wheel shows the new province's lists.
                cityAdapter.setCityBeans(cityBeans);
                wheel2.setCurrentItem(0);
                List<AddressBean.CityBean.AreaBean> areaBeans = addressBeans.get(index).getChildren().get(0).getChildren();
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);


                // Province 2 chosen gives its label, the label of its city 0, and the label of
                // that city's area 0.
                provinceName = addressBeans.get(index).getLabel();
                cityName = addressBeans.get(index).getChildren().get(0).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(0).getChildren().get(0).getLabel();
            }
        });

        cityAdapter = new CityAdapter(getContext(), addressBeans.get(0).getChildren());
        wheel2.setAdapter(cityAdapter);
        wheel2.setCyclic(false);
        wheel2.setCurrentItem(0);
        wheel2.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel2.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheel2.setTextSize(15);
        wheel2.setItemsVisibleCount(9);
        wheel2.setLineSpacingMultiplier(2.5f);
        wheel2.setTextXOffset(0);
        wheel2.setTotalScrollY(0);
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This index is kept so the area listener can reach this city in the tree.
                cityId = index;
                // With provinceId 2 and city index 3, the area wheel is filled from
                // addressBeans.get(2).getChildren().get(3).getChildren() and reset to its first
                // area.
                List<AddressBean.CityBean.AreaBean> areaBeans = addressBeans.get(provinceId).getChildren().get(index).getChildren();
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);

                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(cityId).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(cityId).getChildren().get(0).getLabel();
            }
        });

        areaAdapter = new AreaAdapter(getContext(), addressBeans.get(0).getChildren().get(0).getChildren());
        wheel3.setAdapter(areaAdapter);
        wheel3.setCyclic(false);
        wheel3.setCurrentItem(0);
        wheel3.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel3.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheel3.setTextSize(15);
        wheel3.setItemsVisibleCount(9);
        wheel3.setLineSpacingMultiplier(2.5f);
        wheel3.setTextXOffset(0);
        wheel3.setTotalScrollY(0);
        wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The area listener rebuilds all three names from the stored indices plus the
                // picked area index, so the reported triple stays consistent.
                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(cityId).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(cityId).getChildren().get(index).getLabel();
            }
        });
    }

    /**
     * Both indices start at 0, matching the wheels' initial selection, until a province or city
     * listener changes them.
     */
    int provinceId;
    int cityId;

    String provinceName;
    String cityName;
    String areaName;

    CityAdapter cityAdapter;
    AreaAdapter areaAdapter;

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // The names reported are whatever the most recent listener or the onCreate seeding
                // left in the fields.
                myOnClickListener.selected(provinceName,cityName,areaName);
                break;
        }
    }

    /**
     * Reads city2.json from assets line by line. readLine strips line terminators, which is
     * harmless for JSON. If an IOException occurs, the stack trace is printed and whatever text
     * was read up to that point is returned.
     */
    private String getCityJson() {

        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = getContext().getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("city2.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }

    /**
     * Receives the confirmed selection. It is not set by the popup itself.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }

    /**
     * Callback that receives the three selected labels when confirm is tapped.
     */
    public interface MyOnClickListener {
        void selected(String provinceName,String cityName,String areaName);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv_close, tv_confirm and wheel1 to wheel3, because the bindings
        // look them up by id.
        return R.layout.ui_my_popup_user_address;
    }
}
