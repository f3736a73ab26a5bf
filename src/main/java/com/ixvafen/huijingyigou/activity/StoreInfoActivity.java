/*
 * Shows and edits one store's details. On open it asks the presenter for data stamped with today's
 * date, and when the load arrives in model() it fills the fields and keeps the bean for
 * full-screen image previews. Edits to the name field and to the address field go straight out
 * through HttpUtils.storeChangeInfo as an encrypted map, and each success posts a SuccessBean on
 * EventBus. The address can also be picked in FangweixinActivity, whose result returns through
 * onActivityResult under request 1002. Location permission and a device fix come first, and the
 * fix is stored in BaseApp so later address updates can send its lat, lng and city.
 */
package com.ixvafen.huijingyigou.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.wgw.photo.preview.PhotoPreview;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.FangweixinActivity;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.MyLocationBean;
import com.ixvafen.huijingyigou.bean.StoreInfoBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.gaode.LocationCallBack;
import com.ixvafen.huijingyigou.gaode.MapLocationHelper;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.presenter.StoreInfoIndexPresenter;
import com.ixvafen.huijingyigou.utils.DateUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements EntityView<StoreInfoBean>, so the presenter supplied by createPresenter hands its
 * loaded result to model().
 */
public class StoreInfoActivity extends ToolBarActivity<StoreInfoIndexPresenter> implements EntityView<StoreInfoBean> {


    /**
     * Editable store name; its watcher sends each non-empty change to the server.
     */
    @BindView(R.id.et_storename)
    EditText etStorename;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;

    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;

    @BindView(R.id.iv_yingyezhizhao)
    ImageView ivYingyezhizhao;

    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Popup asking the user to switch on device location; dingwei creates it on first need and
     * reuses it after that.
     */
    ConfirmPopupView confirmPopupView;
    /**
     * Popup that explains the location permission before it is requested; it is built once with
     * its cancel button hidden.
     */
    ConfirmPopupView confirmPopupView_mudi;

    @BindView(R.id.ll_storename)
    LinearLayout llStorename;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.ll_card)
    RelativeLayout llCard;
    @BindView(R.id.ll_card_back)
    RelativeLayout llCardBack;
    @BindView(R.id.ll_yingyezhizhao)
    RelativeLayout llYingyezhizhao;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.ll_jingyingleixing)
    LinearLayout llJingyingleixing;
    /**
     * Set only by model(). It stays null until the first load arrives, and the image taps in
     * onViewClicked do nothing until then.
     */
    StoreInfoBean storeInfoBean;
    /** True while the screen itself fills etAddress, so its watcher saves only the user's edits. */
    boolean settingAddress;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Asks for data with the current date formatted as yyyy-MM-dd; the result arrives later in
        // model().
        presenter.getData(DateUtil.dateToString(new Date(),"yyyy-MM-dd"));

        etStorename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etStorename.getText().toString();
                // This runs on every edit, so typing sends one request per keystroke. Clearing the
                // field sends nothing, and the name set by model() is sent back too because no
                // flag guards this watcher.
                if (!StringUtil.isEmpty(text)) {
                    Map<String,Object> map = new HashMap<>();
                    // The store id comes from the app-wide util, not from the loaded bean.
                    map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                    map.put("store_name",text);
                    HttpUtils.storeChangeInfo(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object model) {
                            // Each saved change posts a new SuccessBean on the default EventBus.
                            EventBus.getDefault().post(new SuccessBean());
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
            }
        });
        // Asks for fine and coarse location each time the screen opens, with retry enabled. A
        // grant starts one location fix. A denial closes the screen, whether or not the user chose
        // never to be asked again.
        PermissionCompat.create(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        MapLocationHelper mapLocationHelper = new MapLocationHelper(StoreInfoActivity.this);
                        mapLocationHelper.setLocationCallBack(new LocationCallBack() {
                            @Override
                            public void onCallLocationSuccess(AMapLocation aMapLocation) {
                                // Saves the fix as a MyLocationBean on BaseApp's util; the address
                                // watcher and onActivityResult read lat, lng and city from it.
                                BaseApp.getmUtil().setMyLocation(new MyLocationBean(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAdCode(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getAddress()));
                            }

                            @Override
                            public void onCallLocationFail() {

                            }
                        });
                        mapLocationHelper.startMapLocation();

                    }

                    @Override
                    public void onDenied(String permission, boolean never) {
                            finish();
                    }
                })
                .build()
                .request();


        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the text comes from the field. lat, lng and city come from the stored location,
            // and fixed constants are used when none is stored yet. Text that the screen sets
            // itself (the loaded or the picked address) is not sent from here.
            @Override
            public void afterTextChanged(Editable s) {
                String text = etAddress.getText().toString();

                // settingAddress is true only while the screen's own setText calls run, so loaded
                // or picked text does not cause a second request.
                if (!StringUtil.isEmpty(text) && !settingAddress) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("location",text);
                    map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                    // Example: with no stored location the map carries 31.24169, 121.49491 and the
                    // constant city. Once a fix is stored, its three values are used instead.
                    map.put("lat", BaseApp.getmUtil().getMyLocation()!=null?BaseApp.getmUtil().getMyLocation().lat:31.24169);
                    map.put("lng",BaseApp.getmUtil().getMyLocation()!=null?BaseApp.getmUtil().getMyLocation().lng:121.49491);
                    map.put("city",BaseApp.getmUtil().getMyLocation()!=null?BaseApp.getmUtil().getMyLocation().city:"上海市");
                    HttpUtils.storeChangeInfo(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object model) {
                            EventBus.getDefault().post(new SuccessBean());
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));

                }
            }
        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_activity_info;
    }

    @Override
    protected String provideTitle() {
        return "门店信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public StoreInfoIndexPresenter createPresenter() {
        return new StoreInfoIndexPresenter();
    }

    /**
     * View callback for the presenter's load. It keeps the bean for the image taps. setText also
     * triggers both text watchers; the address watcher sends nothing for it.
     */
    @Override
    public void model(StoreInfoBean model) {
        storeInfoBean = model;
        etStorename.setText(model.store_name);
        // The same location fills both the read-only label and the editable field.
        tvAddress.setText(model.location);
        settingAddress = true;
        etAddress.setText(model.location);
        settingAddress = false;
        tvNickname.setText(model.trueName);
        tvTel.setText(model.tel);
        // Each image path goes through TextUtil.getImagePath into its ImageView; the image taps
        // later resolve the same bean fields for the preview.
        TextUtil.getImagePath(getContext(), model.card_image1, ivCardFront, 6, true);
        TextUtil.getImagePath(getContext(), model.card_image2, ivCardBack, 6, true);
        TextUtil.getImagePath(getContext(), model.zhizhao, ivYingyezhizhao, 6, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It fills the @BindView fields and routes the listed
        // clicks to onViewClicked through StoreInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Both address views share one path, and each image opens a preview of its own path.
     */
    @OnClick({R.id.tv_address,R.id.tv_address_xuan, R.id.iv_card_front, R.id.iv_card_back, R.id.iv_yingyezhizhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
            case R.id.tv_address_xuan:
                // When lacksPermissions returns true, the picker opens at once under request 1002;
                // otherwise dingwei runs its checks first.
                if (lacksPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    startActivityForResult(FangweixinActivity.class,1002);
                } else {
                    dingwei();
                }
                break;
            case R.id.iv_card_front:
                // storeInfoBean stays null until the first load, so earlier taps on an image do
                // nothing.
                if (storeInfoBean != null) showPic(ivCardFront, TextUtil.getImagePath(storeInfoBean.card_image1));
                break;
            case R.id.iv_card_back:
                if (storeInfoBean != null) showPic(ivCardBack, TextUtil.getImagePath(storeInfoBean.card_image2));
                break;
            case R.id.iv_yingyezhizhao:
                if (storeInfoBean != null) showPic(ivYingyezhizhao, TextUtil.getImagePath(storeInfoBean.zhizhao));
                break;
        }
    }


    /**
     * Opens a one-image preview of path, starting at position 0. The image loader resolves the
     * source through TextUtil.getImagePath and loads it with Glide. The show callback returns bang
     * for any position it is asked for, and with a single source that is the tapped view.
     */
    public void showPic(View bang, String path) {
        PhotoPreview.with(this)
                .indicatorType(1)
                .sources(path)
                .defaultShowPosition(0)
                .imageLoader((position, source, imageView) -> Glide.with(imageView.getContext()).load(TextUtil.getImagePath((String) source)).into(imageView))
                .build()
                .show(pos -> {
                    return bang;
                });
    }


    /**
     * Last picked coordinates; only onActivityResult writes them, for request 1002.
     */
    Double lat;
    Double lng;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 is handled here. The settings screen that dingwei opens with request
        // code 0 falls through with nothing done.
        switch (requestCode) {
            case 1002:
                try {
                    // If data is null, this call throws and the catch ends the handling with
                    // nothing sent.
                    boolean isSearch = data.getBooleanExtra("isSearch", false);
                    // getDoubleExtra gives 0 for an absent extra, so lat and lng hold 0 rather
                    // than null in that case. The longitude is read under the key lon.
                    lat = data.getDoubleExtra("lat", 0d);
                    lng = data.getDoubleExtra("lon", 0d);
                    // city is sent as given and also forms part of the non-search address.
                    String city = data.getStringExtra("city");
                    Map<String,Object> map = new HashMap<>();
                    // A search result builds the address from area + address. Otherwise province +
                    // city + area + address is used. The text shown in etAddress is sent here, not
                    // by its watcher.
                    settingAddress = true;
                    // Example: a search result with area A and address B shows and sends AB.
                    // Otherwise, province P, city C, area A and address B give PCAB. An absent
                    // extra appears as the text null, since getStringExtra returns null for it.
                    if (isSearch) {
                        String address = data.getStringExtra("area") + data.getStringExtra("address");
                        etAddress.setText(address);
                        map.put("location",address);
                    } else {
                        String province = data.getStringExtra("province");
                        String area = data.getStringExtra("area");
                        String address = province + city + area + data.getStringExtra("address");
                        etAddress.setText(address);
                        map.put("location",address);
                    }
                    settingAddress = false;

                    // Both branches send the store id from the app util along with the address.
                    map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                    // The picked lat comes first, then the stored location, then the fixed
                    // constant; lng on the next line follows the same order.
                    map.put("lat", lat!=null?lat.doubleValue():BaseApp.getmUtil().getMyLocation()!=null?BaseApp.getmUtil().getMyLocation().lat:31.24169);
                    map.put("lng",lng!=null?lng.doubleValue():BaseApp.getmUtil().getMyLocation()!=null?BaseApp.getmUtil().getMyLocation().lng:121.49491);
                    // city comes from the picker alone, with no fallback to the stored location.
                    map.put("city",city);
                    HttpUtils.storeChangeInfo(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object model) {
                            EventBus.getDefault().post(new SuccessBean());
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }catch (Exception e){

                }
                break;
        }
    }


    /**
     * Checks the switch tested by ToolsUtils.isOpen first, then the lacksPermissions result, and
     * only then locates and opens the picker with request 1002.
     */
    public void dingwei() {
        // When ToolsUtils.isOpen is false, the device-location prompt is shown instead of any
        // lookup.
        if (!ToolsUtils.isOpen(this)) {
            // Created once and reused across taps; the isShow check keeps a second tap from
            // stacking another copy.
            if (confirmPopupView == null) {
                confirmPopupView = new ConfirmPopupView(this);
            }
            confirmPopupView.setTitleContent("提示", "您尚未开启定位，请前去开启", "");
            if (!confirmPopupView.isShow()) {
                new XPopup.Builder(this).asCustom(confirmPopupView).show();
            }
            // The listeners are set again on each call and replace the previous pair.
            confirmPopupView.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Opens the system location settings with request code 0. onActivityResult
                    // does not handle that code, so nothing resumes by itself when the user
                    // returns.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    confirmPopupView.dismiss();
                }
            });
        } else {
            // With lacksPermissions true, the fix is taken directly. On success the explanation
            // popup is dismissed, the fix is stored and the picker opens under request 1002.
            if (lacksPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                MapLocationHelper mapLocationHelper = new MapLocationHelper(this);
                mapLocationHelper.setLocationCallBack(new LocationCallBack() {
                    @Override
                    public void onCallLocationSuccess(AMapLocation aMapLocation) {
                        confirmPopupView_mudi.dismiss();
                        BaseApp.getmUtil().setMyLocation(new MyLocationBean(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAdCode(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getAddress()));
                        startActivityForResult(FangweixinActivity.class,1002);
                    }

                    @Override
                    public void onCallLocationFail() {

                    }
                });
                mapLocationHelper.startMapLocation();
            } else {
                // Built once, with cancel hidden and the confirm text set; the title and message
                // are set again on each call.
                if (confirmPopupView_mudi == null) {
                    confirmPopupView_mudi = new ConfirmPopupView(this);
                    confirmPopupView_mudi.hideCancelBtn();
                    confirmPopupView_mudi.setConfirmText("我知道了");
                }
                confirmPopupView_mudi.setTitleContent("定位权限", "该权限用于选择门店地址", "");
                if (!confirmPopupView_mudi.isShow()) {
                    new XPopup.Builder(this).asCustom(confirmPopupView_mudi).show();
                }
                confirmPopupView_mudi.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm asks for both location permissions with retry. A grant takes one
                        // fix and then opens the picker; a denial does nothing here.
                        PermissionCompat.create(StoreInfoActivity.this).permissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                                .retry(true)
                                .callBack(new OnRequestPermissionsCallBack() {
                                    @Override
                                    public void onGrant() {
                                        MapLocationHelper mapLocationHelper = new MapLocationHelper(StoreInfoActivity.this);
                                        mapLocationHelper.setLocationCallBack(new LocationCallBack() {
                                            @Override
                                            public void onCallLocationSuccess(AMapLocation aMapLocation) {
                                                // The explanation is dismissed before the fix is
                                                // stored and the picker opens.
                                                confirmPopupView_mudi.dismiss();
                                                BaseApp.getmUtil().setMyLocation(new MyLocationBean(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAdCode(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getAddress()));
                                                startActivityForResult(FangweixinActivity.class,1002);
                                            }

                                            @Override
                                            public void onCallLocationFail() {

                                            }
                                        });
                                        mapLocationHelper.startMapLocation();

                                    }

                                    @Override
                                    public void onDenied(String permission, boolean never) {

                                    }
                                })
                                .build()
                                .request();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        confirmPopupView_mudi.dismiss();
                    }
                });
            }
        }
    }
}
