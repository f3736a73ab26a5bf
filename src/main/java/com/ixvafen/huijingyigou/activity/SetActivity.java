/*
 * Runs the settings screen: it asks UserInfoPresenter for the profile, shows the nickname and
 * avatar, and saves changes with HttpUtils.changeInfo. Nickname edits are sent as they are typed.
 * A new avatar is picked with PictureSelector under request code 1001, arrives in onActivityResult
 * and goes through uploadFile, which saves the returned path. A successful save posts a
 * SuccessBean on EventBus. The other rows open the password screen, H5Activity pages, or a logout
 * popup that clears the stored user and opens LoginActivity.
 */
package com.ixvafen.huijingyigou.activity;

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
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.LogoutPopup;
import com.ixvafen.huijingyigou.popup.PicPopup;
import com.ixvafen.huijingyigou.presenter.UserInfoPresenter;
import com.ixvafen.huijingyigou.utils.GlideEngine;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;
import com.ixvafen.huijingyigou.widget.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends ToolBarActivity<UserInfoPresenter>
        implements
        EntityView<LoginBean> {

    /**
     * Built once, with its cancel button hidden and the confirm text set, on the first avatar tap
     * that takes the explanation branch. Later taps reuse it and only reset its title and content.
     */
    ConfirmPopupView confirmPopupView_mudi;

    /**
     * Creates the loading dialog on first use and reuses it after that. Any exception from
     * creating or showing it is swallowed, so a failure only means no dialog appears.
     */
    public void showDialog(String message) {
        try {
            if (loadingDialog == null)
                loadingDialog = new SimpleLoadingDialog(this);
            loadingDialog.showFirst(message);
        } catch (Exception e) {
        }
    }

    /**
     * If showDialog was never called, loadingDialog is null and the access throws inside the try,
     * so the call does nothing. It also does nothing when the dialog is already hidden, which lets
     * uploadFile call it more than once per upload.
     */
    public void hiddenDialog() {
        try {
            if (loadingDialog.isShowing())
                loadingDialog.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Shared by showDialog and hiddenDialog; it stays null until the first showDialog call.
     */
    SimpleLoadingDialog loadingDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_system_setting;
    }

    @Override
    protected String provideTitle() {
        return "系统设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * These fields are set by SetActivity_ViewBinding when ButterKnife.bind(this) runs in
     * onCreate, and are nulled again by its unbind().
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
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
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_yinsi_xieyi)
    LinearLayout llYinsiXieyi;
    @BindView(R.id.ll_yonghu_xieyi)
    LinearLayout llYonghuXieyi;
    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getData();
        // EditText.setText also fires this watcher. Text set by code after this point is therefore
        // sent the same way as typed text.
        tvNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change that leaves a non-empty nickname sends its own changeInfo request
                // with memberId and the full current text. Typing "abc" sends three requests, with
                // "a", "ab" and "abc". Emptying the field sends none.
                String nickName = tvNickname.getText().toString();
                if (!StringUtil.isEmpty(nickName)){
                    Map<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    map.put("nickName", nickName);
                    HttpUtils.changeInfo(new SubscriberRes<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            // Only success posts a SuccessBean; a failed nickname save shows
                            // nothing here.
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
    public void model(LoginBean user) {
        // The nickname is taken from the locally stored user info, not from user. Only the avatar
        // path comes from user.
        tvNickname.setText(BaseApp.getmUtil().getUserinfo().nickName);
        // The server avatar is loaded with arguments 1 and true. onActivityResult uses 6 and false
        // for a local file path.
        TextUtil.getImagePath(getContext(), user.image_head, ivHead, 1, true);
    }

    /**
     * Created lazily on the first avatar tap and reused after that. Its click listener is replaced
     * on every tap.
     */
    PicPopup picPopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler. Until this returns, the
        // view fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_head, R.id.ll_edit_password, R.id.ll_edit_mobile, R.id.ll_yonghu_xieyi, R.id.ll_yinsi_xieyi, R.id.ll_about, R.id.ll_logout})
    public void onViewClicked(View view) {
        // One handler serves the listed rows and tells them apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.ll_head:
                // Both branches end at the same picker popup. When lacksPermissions(...) returns
                // true, the picker is shown at once. Otherwise an explanation dialog comes first,
                // and the picker opens only after PermissionCompat reports both permissions
                // granted.
                if (lacksPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA})){
                    if (picPopup == null)
                        picPopup = new PicPopup(getContext());
                    // isShow() keeps a second copy from being stacked on an open popup. The
                    // listener below is still set on every tap and replaces the previous one.
                    if (!picPopup.isShow())
                        new XPopup.Builder(getContext())
                                .asCustom(picPopup)
                                .show();
                    picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                        @Override
                        public void click(int index) {
                            // Index 1 opens the camera and index 2 the gallery; any other index
                            // does nothing. Both ask for one image with no crop and no preview,
                            // and return under request code 1001, which onActivityResult checks.
                            if (index == 1) {
                                PictureSelector.create(SetActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                                        .enableCrop(false)
                                        .previewImage(false)
                                        .freeStyleCropEnabled(true)
                                        .circleDimmedLayer(false)
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .forResult(1001);
                            } else if (index == 2) {
                                PictureSelector.create(SetActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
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
                }else{
                    if (confirmPopupView_mudi == null) {
                        confirmPopupView_mudi = new ConfirmPopupView(this);
                        confirmPopupView_mudi.hideCancelBtn();
                        confirmPopupView_mudi.setConfirmText("我知道了");
                    }
                    confirmPopupView_mudi.setTitleContent("存储和相机权限", "该权限用于图片上传和拍照", "");
                    if (!confirmPopupView_mudi.isShow())
                        new XPopup.Builder(this)
                                .asCustom(confirmPopupView_mudi)
                                .show();
                    // Confirming starts the runtime request for storage and camera. onDenied is
                    // empty, so a denial leaves the screen as it was, with no message.
                    confirmPopupView_mudi.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionCompat.create(SetActivity.this).
                                    permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            // The same picker set-up as in the direct branch,
                                            // reached only after the permissions are granted.
                                            if (picPopup == null)
                                                picPopup = new PicPopup(getContext());
                                            if (!picPopup.isShow())
                                                new XPopup.Builder(getContext())
                                                        .asCustom(picPopup)
                                                        .show();
                                            picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                                                @Override
                                                public void click(int index) {
                                                    if (index == 1) {
                                                        PictureSelector.create(SetActivity.this)
                                                                .openCamera(PictureMimeType.ofImage())
                                                                .maxSelectNum(1)
                                                                .isCamera(false)
                                                                .loadImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                                                                .enableCrop(false)
                                                                .previewImage(false)
                                                                .freeStyleCropEnabled(true)
                                                                .circleDimmedLayer(false)
                                                                .showCropFrame(false)
                                                                .showCropGrid(false)
                                                                .forResult(1001);
                                                    } else if (index == 2) {
                                                        PictureSelector.create(SetActivity.this)
                                                                .openGallery(PictureMimeType.ofImage())
                                                                .maxSelectNum(1)
                                                                .isCamera(false)
                                                                .loadImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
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

                                        @Override
                                        public void onDenied(String permission, boolean NeverAsk) {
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
                break;
            case R.id.ll_edit_password:
                startActivity(EditPasswordActivity.class);
                break;
            case R.id.ll_yonghu_xieyi:
                // The three document rows all open H5Activity and differ only in the "type" extra:
                // 2 here, 1 for ll_yinsi_xieyi and 3 for ll_about.
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 2));
                break;
            case R.id.ll_yinsi_xieyi:
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 1));
                break;
            case R.id.ll_about:
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 3));
                break;
            case R.id.ll_logout:
                // A new LogoutPopup is built on each tap and shown without animation. Nothing is
                // logged out until its listener fires.
                LogoutPopup popup = new LogoutPopup(getContext());
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(popup)
                        .show();

                popup.setLogoutListener(new LogoutPopup.LogoutListener() {
                    @Override
                    public void logout() {
                        //退出登录
                        BaseApp.getmUtil().setUserInfo(null);
                        MainActivity.mainActivity.finish();
                        SetActivity.this.finishAffinity();
                        startActivity(LoginActivity.class);
                    }
                });
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception while handling the result leaves the avatar unchanged and shows a
            // warning.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Results with any request code other than 1001 are ignored. With maxSelectNum(1) the
            // list normally holds one item, but each returned item would be shown and uploaded in
            // turn.
            if (requestCode == 1001) {
                for (LocalMedia image : selectList) {
                    String path = image.getPath();
                    if (path.startsWith("content")) {
                        Uri uri = Uri.parse(path);
                        path = TextUtil.getRealPathFromUri(getContext(), uri);
                    }
                    // The preview goes into ivHead before uploadFile runs. A later failure of the
                    // network requests does not revert it.
                    TextUtil.getImagePath(getContext(), path, ivHead, 6, false);
                    uploadFile(path);
                }
            }
        } catch (Exception e) {
            ToolsUtils.showWarning("图片上传失败");
        }
    }

    /**
     * Two steps run here. First the image is uploaded, then the returned image_path is saved as
     * image_head. The loading dialog is hidden when the upload ends, and again when the second
     * request ends.
     */
    public void uploadFile(String path) {
        File file = new File(path);
        showDialog("请稍后");
        // The image is sent as one multipart form part named "image", carrying the file's own
        // name. Only the list of parts, not the built body, is handed to uploadImage.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); // FORM=表单
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), imgBody);

        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                // The second request carries memberId from the stored user info plus the server's
                // image_path under the key image_head. It is passed through JiamiUtil.jiami, like
                // the nickname save.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("image_head", imageBean.image_path);
                HttpUtils.changeInfo(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // hiddenDialog runs here and again in onCompleted below; whichever comes
                        // second finds the dialog hidden and does nothing.
                        hiddenDialog();
                        EventBus.getDefault().post(new SuccessBean());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hiddenDialog();
                    }
                }, JiamiUtil.jiami(map));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hiddenDialog();
            }
        }, builder.build().parts());
    }

}
