/*
 * Runs the store's settings screen, which has a store-name field, a head image, and rows that open
 * other screens or log out. onResume asks the presenter for today's store info, and model, the
 * EntityView callback, fills the name field and the head image. A name edit and a newly picked
 * image are each saved through HttpUtils.storeChangeInfo with the store id, and a SuccessBean is
 * posted on EventBus after a successful save. Picking an image goes through a permission request,
 * a choice popup, PictureSelector with request code 1001, onActivityResult and then uploadFile.
 * The loadingDialog field is shared by showDialog and hiddenDialog around the upload.
 */
package com.ixvafen.huijingyigou.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.bean.StoreInfoBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.LogoutPopup;
import com.ixvafen.huijingyigou.popup.PicPopup;
import com.ixvafen.huijingyigou.presenter.StoreInfoIndexPresenter;
import com.ixvafen.huijingyigou.utils.DateUtil;
import com.ixvafen.huijingyigou.utils.GlideEngine;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.view.EntityView;
import com.ixvafen.huijingyigou.widget.CircleImageView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置
 */
public class StoreSetActivity extends ToolBarActivity<StoreInfoIndexPresenter> implements EntityView<StoreInfoBean> {
    /**
     * Created on the first showDialog call and reused afterwards, so it stays null until
     * showDialog first runs.
     */
    SimpleLoadingDialog loadingDialog;
    /**
     * Shows the shared loading dialog with msg. Any exception from creating or showing it is
     * swallowed, so a failure only means that no dialog appears.
     */
    public void showDialog(String msg){
        try {
            if (loadingDialog == null)
                loadingDialog = new SimpleLoadingDialog(this);
            loadingDialog.showFirst(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels the dialog only while it is showing, so repeated calls do nothing. If showDialog
     * never ran, loadingDialog is null and the resulting exception is caught.
     */
    public void hiddenDialog(){
        try {if (loadingDialog.isShowing()) loadingDialog.cancel();} catch (Exception e) {}
    }
    /**
     * Built on the first permission grant and kept, so later taps reuse the same popup instead of
     * building new ones.
     */
    PicPopup picPopup;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the store info each time the screen comes back to the foreground, for example
        // after returning from a screen opened here. The date is today, formatted as
        // year-month-day.
        presenter.getData(DateUtil.dateToString(new Date(), "yyyy-MM-dd"));
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Saves the store name after each text change, with no delay and no save button. Typing a
        // five-letter name one key at a time sends five requests, each with the name typed so far.
        tvNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name=tvNickname.getText().toString();
                // An empty field is never sent, so clearing the name sends nothing.
                if (!StringUtil.isEmpty(name)){

                        Map<String, Object> map = new HashMap<>();
                    map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                        map.put("store_name", name);
                       
                        // The map goes through JiamiUtil.jiami before sending. On success only a
                        // SuccessBean is posted, because the field already shows the new name.
                        HttpUtils.storeChangeInfo(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object model) {
                                EventBus.getDefault().post(new SuccessBean());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        },  JiamiUtil.jiami(map));

                }

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_activity_system_setting;

    }
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_edit_mobile)
    LinearLayout llEditMobile;
    @BindView(R.id.ll_edit_password)
    LinearLayout llEditPassword;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.ll_mendian_info)
    LinearLayout llMendianInfo;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_yinsi_xieyi)
    LinearLayout llYinsiXieyi;
    @BindView(R.id.ll_yonghu_xieyi)
    LinearLayout llYonghuXieyi;


    @BindView(R.id.tv_nickname)
    EditText tvNickname;




    @Override
    protected String provideTitle() {
        return "系统设置";

    }
    @Override
    public StoreInfoIndexPresenter createPresenter() {
        return new StoreInfoIndexPresenter();
    }

    /**
     * Writes the store name into the same field the watcher listens to and loads store_img into
     * the round head view.
     */
    @Override
    public void model(StoreInfoBean model) {
        tvNickname.setText(model.store_name);
        TextUtil.getImagePath(getContext(),model.store_img,ivHead,1,true);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // StoreSetActivity_ViewBinding; the view fields are null until this line.
        ButterKnife.bind(this);
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.ll_head, R.id.ll_mendian_info, R.id.ll_edit_password, R.id.ll_edit_mobile, R.id.ll_yonghu_xieyi
            , R.id.ll_yinsi_xieyi, R.id.ll_about, R.id.ll_logout})
    public void onViewClicked(View view) {
        // Rows that open screens start them directly. The three document rows all open H5Activity
        // and differ only in the "type" extra: 2 for ll_yonghu_xieyi, 1 for ll_yinsi_xieyi and 3
        // for ll_about.
        switch (view.getId()) {
            case R.id.ll_mendian_info: {
                startActivity(StoreInfoActivity.class);
            }
            break;
            case R.id.ll_head: {
                // Storage and camera permissions are requested together with retry enabled. Only
                // onGrant continues to the picture flow; onDenied is empty, so a refused
                // permission leaves the screen unchanged.
                PermissionCompat.create(this)
                        .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                        .retry(true).callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                if (picPopup == null)
                                    picPopup = new PicPopup(getContext());
                                // The popup is shown only when it is not already visible, so a
                                // second grant while it is open does not show it again.
                                if (!picPopup.isShow())
                                    new XPopup.Builder(getContext()).asCustom(picPopup).show();
                                // The listener is set again on every grant and replaces the
                                // previous one. Position 1 takes a photo and position 2 picks from
                                // the gallery.
                                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                                    @Override
                                    public void click(int position) {
                                        if (position == 1) {
                                            // Both branches use the same settings: one image, no
                                            // cropping, no preview, and request code 1001, which
                                            // onActivityResult checks.
                                            PictureSelector.create(StoreSetActivity.this).openCamera(PictureMimeType.ofImage())
                                                    .maxSelectNum(1)
                                                    .isCamera(false)
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .enableCrop(false)
                                                    .previewImage(false)//预览图片
                                                    .freeStyleCropEnabled(true)
                                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                                    .showCropFrame(false)
                                                    .showCropGrid(false)
                                                    .forResult(1001);
                                        } else if (position == 2) {
                                            PictureSelector.create(StoreSetActivity.this).openGallery(PictureMimeType.ofImage())
                                                    .maxSelectNum(1)
                                                    .isCamera(false)
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .enableCrop(false)
                                                    .previewImage(false)//预览图片
                                                    .freeStyleCropEnabled(true)
                                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                                    .showCropFrame(false)
                                                    .showCropGrid(false)
                                                    .forResult(1001);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDenied(String permission, boolean retry) {
                            }
                        }).build().request();

            }
            break;

            case R.id.ll_edit_password: {
                startActivity(EditPasswordActivity.class);
            }
            break;

            case R.id.ll_yonghu_xieyi: {
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",2));
            }
            break;
            case R.id.ll_yinsi_xieyi: {

                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",1));
            }
            break;
            case R.id.ll_about: {
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",3));
            }
            break;
            case R.id.ll_logout: {
                // A new LogoutPopup is built on each tap. Its listener is attached after show and
                // runs only when the popup calls logout.
                LogoutPopup logoutPopup=new LogoutPopup(getContext());

                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(logoutPopup).show();
                logoutPopup.setLogoutListener(new LogoutPopup.LogoutListener() {
                    @Override
                    public void logout() {
                        // Order matters here. The user info is set to null first, then the main
                        // screen is closed through its static reference, and then finishAffinity
                        // closes this activity and those below it in the task before the login
                        // screen starts.
                        BaseApp.getmUtil().setUserInfo(null);
                        MainActivity.mainActivity.finish();
                        finishAffinity();
                        startActivity(LoginActivity.class);
                    }
                });
            }
            break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selected media are read from data for any request code, but only code 1001 from the
        // picture flow is handled.
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while reading the result, resolving the path or starting the upload is
        // caught and dropped, so such failures are silent.
        try {
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        if (requestCode == 1001) {
            // With maxSelectNum(1) the list normally holds one item. Each item is shown and then
            // uploaded in turn.
            for (LocalMedia image : images) {
                String imagePath = image.getPath();
                // A path that starts with "content" is a content URI rather than a file path. It
                // is turned into a real path first because uploadFile builds a File from it.
                if (imagePath.startsWith("content")) {
                    Uri uri = Uri.parse(imagePath);
                    imagePath = TextUtil.getRealPathFromUri(getContext(), uri);
                }
                // The picked image is shown in ivHead at once, before the upload finishes, so the
                // view changes whether or not the upload succeeds.
                TextUtil.getImagePath(getContext(), imagePath, ivHead, 6, false);
                uploadFile(imagePath);
            }
        }
        }catch (Exception e){
        }
    }
    /**
     * The upload takes two requests. First the file goes up, then the returned image_path is saved
     * as store_img. The dialog is closed when the upload ends, also when it fails.
     */
    public void uploadFile(String imagePath){
        // imagePath must name a readable file. The form part is named "image" and carries the
        // file's own name.
        File file=new File(imagePath);
        showDialog("请稍后");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), requestFile);
        // Only parts() of the built body is passed to storeUploadImage, not the whole
        // MultipartBody.
        HttpUtils.storeUploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean model) {
                Map<String, Object> map = new HashMap<>();
                map.put("storeId", BaseApp.getmUtil().getMyStoreid());
                // The image_path returned by the server, not the local path, is what gets saved as
                // store_img.
                map.put("store_img", model.image_path);
                
                HttpUtils.storeChangeInfo(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object model) {
                        // hiddenDialog can run from several callbacks here. It cancels only a
                        // showing dialog, so the extra calls do nothing.
                        hiddenDialog();
                        EventBus.getDefault().post(new SuccessBean());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hiddenDialog();
                    }
                },  JiamiUtil.jiami(map));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hiddenDialog();
            }
        }, builder.build().parts());
    }
}
