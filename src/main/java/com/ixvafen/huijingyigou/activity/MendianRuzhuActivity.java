/*
 * Collects a merchant's store application: a logo, store name, detailed address, contact name, the
 * account phone number, both sides of an identity card and a business licence. Each image tap sets
 * type and opens a camera-or-gallery popup; the chosen file comes back through onActivityResult
 * under request code 1001 and goes to uploadFile, whose success handler stores the server path in
 * that slot's field. Text watchers and upload callbacks set eight boolean flags and call valid(),
 * which enables the submit bar only when every flag is true. The address comes from
 * FangweixinActivity under request code 1002, sometimes after a location fix that is cached in
 * BaseApp. Submission re-checks the fields, fills in missing coordinates and city, encrypts the
 * map and posts it.
 */
package com.ixvafen.huijingyigou.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.FangweixinActivity;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.bean.MyLocationBean;
import com.ixvafen.huijingyigou.gaode.LocationCallBack;
import com.ixvafen.huijingyigou.gaode.MapLocationHelper;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.PicPopup;
import com.ixvafen.huijingyigou.utils.GlideEngine;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form screen built on ToolBarActivity, with views injected by ButterKnife; it returns no title,
 * button text or presenter, so the header and back arrow come from its own layout.
 */
public class MendianRuzhuActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mendianruzhu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.iv_img_yingye)
    ImageView ivImgYingye;
    @BindView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    Integer type = 1;//1是头像，2是身份证正面，3是身份证反面，4是营业执照
    String store_img;//门店logo
    String card_image1;//身份证人像面
    String card_image2;//身份证国徽面
    String zhizhao;//营业执照
    List<ImageBean> cardList = new ArrayList<>();
    PicPopup picPopup;
    SimpleLoadingDialog loadingDialog;
    /**
     * Display address built in onActivityResult from the picker's extras; the value actually
     * submitted is whatever etAddress holds at submit time.
     */
    String location;
    ConfirmPopupView confirmPopupView;
    ConfirmPopupView confirmPopupView_mudi;
    /**
     * lat and lng stay null until the address picker returns, and submission tests them for null
     * to decide whether a fallback is needed.
     */
    Double lat;
    Double lng;
    String province;
    String city;
    ImmersionBar immersionBar;

    /**
     * Creates the loading dialog lazily on first use and reuses it afterwards; any exception
     * thrown while showing it is swallowed.
     */
    public void showDialog(String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst(message);
        } catch (Exception e) {
        }
    }

    /**
     * Exceptions are swallowed here too, so a call made before showDialog ever created the dialog
     * does nothing.
     */
    public void hiddenDialog() {
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The submit bar starts disabled and is enabled only through valid() once every required
        // flag is set.
        llTijiao.setEnabled(false);
        if (null == immersionBar) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.theme_color).navigationBarColor(R.color.theme_backgrond).autoDarkModeEnable(true, 0.2f).init();

        // The phone number comes from the logged-in user's info and is not editable, so isTel is
        // set to true here and never changes afterwards.
        tvTel.setText(BaseApp.getmUtil().getUserinfo().tel);
        isTel = true;

        // This watcher and the two below follow one pattern: after each edit, the matching flag
        // becomes true if the field is non-empty, and valid() then refreshes the submit bar.
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etShopName.getText().toString())) {
                    isStoreName = true;
                } else {
                    isStoreName = false;
                }
                // valid() runs on every keystroke, so clearing a field disables submission
                // straight away.
                valid();
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etAddress.getText().toString())) {
                    isAddress = true;
                } else {
                    isAddress = false;
                }
                valid();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etName.getText().toString())) {
                    islianxirenname = true;
                } else {
                    islianxirenname = false;
                }
                valid();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity.
        ButterKnife.bind(this);
    }

    /**
     * Shows the camera-or-gallery popup for the image slot chosen in type. If lacksPermissions
     * returns true for storage and camera, the popup opens at once; otherwise the popup opens only
     * after PermissionCompat grants both permissions.
     */
    public void addPic() {
        if (lacksPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA})) {
            if (picPopup == null) {
                picPopup = new PicPopup(getContext());
            }
            // The popup instance is reused between taps, so it is shown only when it is not
            // already visible.
            if (!picPopup.isShow()) {
                new XPopup.Builder(getContext()).asCustom(picPopup).show();
            }
            // The listener is replaced on every call; the slot is not captured here, because
            // uploadFile reads the current value of type later.
            picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                @Override
                public void click(int i) {
                    // Choice 1 opens the camera and choice 2 opens the gallery. Both allow one
                    // image with no cropping and report back under request code 1001.
                    if (i == 1) {
                        PictureSelector.create(MendianRuzhuActivity.this)
                                .openCamera(PictureMimeType.ofImage()).maxSelectNum(1)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .previewImage(false)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .forResult(1001);
                    } else if (i == 2) {
                        PictureSelector.create(MendianRuzhuActivity.this)
                                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .previewImage(false)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .forResult(1001);
                    }
                }
            });
        } else {
            // With retry enabled, the library may ask again. On grant, the same popup and
            // camera-or-gallery logic as above runs.
            PermissionCompat.create(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).retry(true).callBack(new OnRequestPermissionsCallBack() {
                @Override
                public void onGrant() {
                    if (picPopup == null) {
                        picPopup = new PicPopup(getContext());
                    }
                    if (!picPopup.isShow()) {
                        new XPopup.Builder(getContext()).asCustom(picPopup).show();
                    }
                    picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                        @Override
                        public void click(int i) {
                            if (i == 1) {
                                PictureSelector.create(MendianRuzhuActivity.this)
                                        .openCamera(PictureMimeType.ofImage()).maxSelectNum(1)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .enableCrop(false)
                                        .previewImage(false)
                                        .freeStyleCropEnabled(true)
                                        .circleDimmedLayer(false)
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .forResult(1001);
                            } else if (i == 2) {
                                PictureSelector.create(MendianRuzhuActivity.this)
                                        .openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .enableCrop(false)
                                        .previewImage(false)
                                        .freeStyleCropEnabled(true)
                                        .circleDimmedLayer(false)
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .forResult(1001);
                            }
                        }
                    });
                }

                // A denial does nothing, so no popup appears and no image slot changes.
                @Override
                public void onDenied(String permission, boolean neverAsk) {

                }
            }).build().request();
        }
    }

    /**
     * Handles two results: 1001 brings picked images to upload, and 1002 brings the chosen store
     * address. Any exception inside, including one from a null or unexpected data intent, is
     * caught and dropped, so a cancelled pick leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The picker result is read before the request code is checked; for code 1002 this
            // list is not used.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 1001) {
                for (LocalMedia localMedia : result) {
                    String path = localMedia.getPath();
                    // Paths in content-URI form are resolved to a file path with
                    // TextUtil.getRealPathFromUri, because uploadFile builds a java.io.File from
                    // the string.
                    if (path.startsWith("content")) {
                        Uri uri = Uri.parse(path);
                        path = TextUtil.getRealPathFromUri(getContext(), uri);
                    }
                    // maxSelectNum(1) limits the loop to a single upload, which goes to the slot
                    // in type at this moment.
                    uploadFile(path);
                }
            } else if (requestCode == 1002) {
                // The isSearch extra chooses how the display address is built: search results
                // combine only area and address, while other picks put province and city in front
                // of them.
                if (data.getBooleanExtra("isSearch", false)) {
                    lat = data.getDoubleExtra("lat", 0d);
                    lng = data.getDoubleExtra("lon", 0d);
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    location = data.getStringExtra("area") + data.getStringExtra("address");
                    // Setting the text fires the etAddress watcher, which updates isAddress and
                    // calls valid().
                    etAddress.setText(location);
                } else {
                    lat = data.getDoubleExtra("lat", 0d);
                    lng = data.getDoubleExtra("lon", 0d);
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    String area = data.getStringExtra("area");
                    String address = data.getStringExtra("address");
                    // For example, province "A", city "B", area "C" and address "D" give location
                    // "ABCD".
                    location = province + city + area + address;
                    etAddress.setText(location);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the file through HttpUtils.uploadImage as multipart form data; on success, the
     * returned image_path goes into the matching field and ImageView, its flag is set, and valid()
     * is called.
     */
    public void uploadFile(String path) {
        File file = new File(path);
        // Uploads one image as the multipart part "image" and stores the returned path in the slot
        // chosen by type when the upload began. The progress popup is dismissed when the request
        // ends, whether it succeeded or failed.
        final int slot = type;
        // loadingPopupView is not declared in this class; the onCompleted callback below dismisses
        // it.
        loadingPopupView.show();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), imageBody);
        // The parts of the built multipart body are passed directly, so the request carries just
        // the single "image" part.
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                // Slot 1 loads the logo into the circular header with mode 1; slots 2 to 4 use
                // mode 6 for the identity card and licence previews.
                if (slot == 1) {
                    store_img = bean.image_path;
                    TextUtil.getImagePath(getContext(), bean.image_path, ivHead, 1, true);
                    isUploadHead = true;
                    valid();
                } else if (slot == 2) {
                    card_image1 = bean.image_path;
                    TextUtil.getImagePath(getContext(), bean.image_path, ivZhengmian, 6, true);
                    isCardfront = true;
                    valid();
                } else if (slot == 3) {
                    card_image2 = bean.image_path;
                    TextUtil.getImagePath(getContext(), bean.image_path, ivFanmian, 6, true);
                    isCardback = true;
                    valid();
                } else if (slot == 4) {
                    zhizhao = bean.image_path;
                    TextUtil.getImagePath(getContext(), bean.image_path, ivImgYingye, 6, true);
                    isYingyezhizhao = true;
                    valid();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingPopupView.dismiss();
            }
        }, builder.build().parts());
    }

    /**
     * Completion flags read by valid(): upload callbacks set the image flags, the text watchers
     * set the text flags, and initAllMembersView sets isTel.
     */
    boolean isUploadHead = false;
    boolean isStoreName = false;
    boolean isAddress = false;
    boolean islianxirenname = false;
    boolean isTel = false;
    boolean isCardfront = false;
    boolean isCardback = false;
    boolean isYingyezhizhao = false;

    /**
     * One handler for every clickable view; image views first set type so that the upload started
     * later knows which field to fill.
     */
    @OnClick({R.id.iv_my_fanhui, R.id.iv_head, R.id.iv_zhengmian, R.id.iv_fanmian, R.id.iv_img_yingye, R.id.ll_tijiao, R.id.tv_address, R.id.tv_address_xuan
    , R.id.tv_leixing})
    public void onViewClicked(View view) {
        String shopName;
        String address;
        String name;
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            // Tapping the type label does nothing.
            case R.id.tv_leixing:
                break;
            case R.id.iv_head:
                type = 1;
                addPic();
                break;
            case R.id.iv_zhengmian:
                type = 2;
                addPic();
                break;
            case R.id.iv_fanmian:
                type = 3;
                addPic();
                break;
            case R.id.iv_img_yingye:
                type = 4;
                addPic();
                break;
            // Both address views lead to the same logic.
            case R.id.tv_address:
            case R.id.tv_address_xuan:
                // When lacksPermissions returns true, the picker opens at once under request code
                // 1002; otherwise dingwei() checks the location service and permissions first.
                if (lacksPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    startActivityForResult(FangweixinActivity.class, 1002);
                } else {
                    dingwei();
                }
                break;
            // Although the bar is enabled only when valid() passes, each required value is checked
            // again in a fixed order, and only the first missing item is reported before
            // returning. The phone number is not re-checked here.
            case R.id.ll_tijiao:
                shopName = etShopName.getText().toString();
                address = etAddress.getText().toString();
                name = etName.getText().toString();
                if (StringUtil.isEmpty(store_img)) {
                    ToolsUtils.showWarning("请上传门店logo");
                    return;
                }
                if (StringUtil.isEmpty(shopName)) {
                    ToolsUtils.showWarning("请输入门店名称");
                    return;
                }
                if (StringUtil.isEmpty(address)) {
                    ToolsUtils.showWarning("请输入店铺详情地址");
                    return;
                }
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.showWarning("请输入您的姓名");
                    return;
                }
                if (StringUtil.isEmpty(card_image1)) {
                    ToolsUtils.showWarning("请上传身份证人像面");
                    return;
                }
                if (StringUtil.isEmpty(card_image2)) {
                    ToolsUtils.showWarning("请上传身份证国徽面");
                    return;
                }
                if (StringUtil.isEmpty(zhizhao)) {
                    ToolsUtils.showWarning("请上传营业执照");
                    return;
                }
                // The request map holds the member id, the typed texts, the four uploaded image
                // paths, coordinates and city; JiamiUtil.jiami encrypts it before
                // HttpUtils.addstore receives it.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("store_name", shopName);
                map.put("trueName", name);
                map.put("store_img", store_img);
                map.put("location", address);
                // Coordinates are taken, in order, from the address picker, then from the location
                // cached in BaseApp, then from fixed literal values, so lat and lng are never
                // null.
                map.put("lat", lat != null ? lat :
                        (BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lat : 31.24169));
                map.put("lng", lng != null ? lng :
                        (BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lng : 121.49491));
                map.put("card_image1", card_image1);
                map.put("card_image2", card_image2);
                map.put("zhizhao", zhizhao);
                // The city follows the same order of fallbacks: the picked city if non-empty, then
                // the cached location's city, then a fixed city name.
                map.put("city", !StringUtil.isEmpty(city) ? city :
                        (BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().city : "上海市"));
                HttpUtils.addstore(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success, the confirmation screen opens with type 0 and this form
                        // closes; on failure the form stays as it is.
                        startActivity(new Intent(getContext(), TijiaoChenggongActivity.class).putExtra("type", 0));
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }

    /**
     * The flags decide only the bar's enabled state and colour (theme colour when enabled,
     * theme_black9 otherwise); the submit handler does its own checks.
     */
    public void valid() {
        if (isUploadHead && isStoreName && isAddress && islianxirenname && isTel && isCardfront && isCardback && isYingyezhizhao) {
            llTijiao.setEnabled(true);
            llTijiao.setBackgroundColor(getResources().getColor(R.color.theme_color));
        } else {
            llTijiao.setEnabled(false);
            llTijiao.setBackgroundColor(getResources().getColor(R.color.theme_black9));
        }
    }

    /**
     * If ToolsUtils.isOpen is false, the user is sent to the system location settings. That result
     * comes back under request code 0, which onActivityResult ignores. Otherwise an explanation
     * dialog is shown, and location permissions are requested when it is confirmed.
     */
    public void dingwei() {
        if (!ToolsUtils.isOpen(this)) {
            if (confirmPopupView == null) {
                confirmPopupView = new ConfirmPopupView(this);
            }
            confirmPopupView.setTitleContent("提示", "您尚未开启定位，请前去开启", "");
            if (!confirmPopupView.isShow()) {
                new XPopup.Builder(this).asCustom(confirmPopupView).show();
            }
            confirmPopupView.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Opens the system location settings.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0); //此为设置完成后返回到获取界面
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    confirmPopupView.dismiss();
                }
            });
        } else {
            if (confirmPopupView_mudi == null) {
                confirmPopupView_mudi = new ConfirmPopupView(this);
                // The explanation dialog has no cancel button and shows a single confirm button;
                // these settings are applied once, when it is first created.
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
                    PermissionCompat.create(MendianRuzhuActivity.this).permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION).retry(true).callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            // A new MapLocationHelper is created for each grant, and its callback
                            // runs once a location fix arrives.
                            MapLocationHelper helper = new MapLocationHelper(MendianRuzhuActivity.this);
                            helper.setLocationCallBack(new LocationCallBack() {
                                @Override
                                public void onCallLocationSuccess(AMapLocation location) {
                                    confirmPopupView_mudi.dismiss();
                                    // The fix is cached in BaseApp, where the submit handler later
                                    // reads it as the fallback for coordinates and city.
                                    BaseApp.getmUtil().setMyLocation(new MyLocationBean(location.getLatitude(), location.getLongitude(),
                                            location.getAdCode(), location.getProvince(), location.getCity(), location.getAddress()));
                                    // The address picker opens only after a successful fix.
                                    startActivityForResult(FangweixinActivity.class, 1002);
                                }

                                // On failure the explanation dialog stays open and the picker is
                                // not opened.
                                @Override
                                public void onCallLocationFail() {

                                }
                            });
                            helper.startMapLocation();
                        }

                        @Override
                        public void onDenied(String permission, boolean neverAsk) {
                        }
                    }).build().request();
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
