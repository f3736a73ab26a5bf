/*
 * Takes an order id and amount from the launching intent, shows the amount, and lets the user pick
 * one of four pay methods before paying. Row clicks store the choice in pay_method, which every
 * payment request then sends along with orderId. For methods 1 to 3, orderPay's reply decides the
 * next step: a direct user refresh, or a hand-off to the WeiXinPay or Alipay SDK that refreshes on
 * success. Method 4 instead runs a permission request, an image pick, an upload and a second
 * orderPay carrying the image path, under one shared loading dialog. Both successful paths end by
 * closing the screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jpay.alipay.Alipay;
import com.jpay.wxpay.JPay;
import com.jpay.wxpay.WeiXinPay;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.AboutBean;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.PayBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.GlideEngine;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends ToolBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_paynow)
    TextView tvPaynow;
    @BindView(R.id.iv_yinlian)
    ImageView ivYinlian;
    @BindView(R.id.rl_yinlian)
    RelativeLayout rlYinlian;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rl_qianbao)
    RelativeLayout rlQianbao;
    @BindView(R.id.iv_qianbao)
    ImageView ivQianbao;
    @BindView(R.id.tv_qiye_name)
    TextView tvQiyeName;
    @BindView(R.id.tv_qiye_account)
    TextView tvQiyeAccount;
    @BindView(R.id.ll_duigong)
    LinearLayout llDuigong;
    /**
     * Amount from the "money" extra, shown with a "¥" prefix in both amount views; it is
     * display-only and never sent to the server.
     */
    String money;
    /**
     * Starts at 1, so tapping pay without choosing a row uses method 1. Each row click overwrites
     * it, and both orderPay requests read it at send time.
     */
    Integer pay_method = 1;
    /**
     * Order id from the "orderId" extra, sent with every orderPay request.
     */
    String orderId;
    /**
     * Created lazily by showDialog and reused across the upload chain, so the outer and inner
     * requests show and hide the same dialog.
     */
    SimpleLoadingDialog loadingDialog;

    /**
     * Builds the dialog on first use only, then shows it with the message; any exception is
     * swallowed so a dialog problem cannot abort the upload that follows.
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
     * Cancels the dialog only while it is showing. Called before showDialog ever ran, the null
     * dialog throws inside the try and the call does nothing.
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
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        tvMoney.setText("¥" + money);
        tvPayMoney.setText("¥" + money);
        // Fills the company name and account shown in the transfer panel, which only method 4
        // makes visible.
        getSetting();
    }

    /**
     * Sends an empty map through JiamiUtil.jiami to HttpUtils.about; on success the reply's
     * duigong_qiye and duigong_zhanghao fields go into the two transfer-panel text views.
     */
    public void getSetting() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.about(new SubscriberRes<AboutBean>() {
            @Override
            public void onSuccess(AboutBean aboutBean) {
                tvQiyeName.setText(aboutBean.duigong_qiye);
                tvQiyeAccount.setText(aboutBean.duigong_zhanghao);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan_pay;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each of the four row cases sets pay_method and marks its own icon with gou and the other
     * three with yuan. Only the method-4 row shows llDuigong and renames the button, so the UI
     * always reflects a single choice. tv_paynow acts on whatever pay_method holds at that moment.
     */
    @OnClick({R.id.rl_qianbao, R.id.rl_weixin, R.id.rl_yinlian, R.id.rl_zhifubao, R.id.tv_paynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qianbao:
                pay_method = 1; //1余额 2微信 3支付宝 4对公转账(上传凭证)
                ivQianbao.setImageResource(R.drawable.gou);
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivYinlian.setImageResource(R.drawable.yuan);
                llDuigong.setVisibility(View.GONE);
                tvPaynow.setText("立即支付");
                break;
            case R.id.rl_weixin:
                pay_method = 2;
                ivQianbao.setImageResource(R.drawable.yuan);
                ivWeixin.setImageResource(R.drawable.gou);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivYinlian.setImageResource(R.drawable.yuan);
                llDuigong.setVisibility(View.GONE);
                tvPaynow.setText("立即支付");
                break;
            case R.id.rl_yinlian:
                // The rl_yinlian row maps to code 4 and rl_zhifubao to code 3, so the codes do not
                // follow the row order in this switch.
                pay_method = 4;
                ivQianbao.setImageResource(R.drawable.yuan);
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.yuan);
                ivYinlian.setImageResource(R.drawable.gou);
                llDuigong.setVisibility(View.VISIBLE);
                tvPaynow.setText("上传凭证");
                break;
            case R.id.rl_zhifubao:
                pay_method = 3;
                ivQianbao.setImageResource(R.drawable.yuan);
                ivWeixin.setImageResource(R.drawable.yuan);
                ivZhifubao.setImageResource(R.drawable.gou);
                ivYinlian.setImageResource(R.drawable.yuan);
                llDuigong.setVisibility(View.GONE);
                tvPaynow.setText("立即支付");
                break;
            case R.id.tv_paynow:
                // Method 4 pays by voucher image. Storage and camera permissions must be granted
                // before the gallery opens, and the pick comes back in onActivityResult under
                // request code 1001.
                if (pay_method == 4) {
                    PermissionCompat.create(PayActivity.this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .retry(true).callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    // Exactly one image is required (min and max both 1); the
                                    // camera is offered and no cropping is applied, so the crop
                                    // settings below have no effect.
                                    PictureSelector.create(PayActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(1) // 选择照片最大数量
                                            .minSelectNum(1) // 选择照片最小数量
                                            .isCamera(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine()) // 加载图片的方式
                                            .enableCrop(false) // 是否裁剪
                                            .previewImage(false) // 是否大图预览
                                            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                            .circleDimmedLayer(false) // 是否圆形裁剪
                                            .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                            .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                            .forResult(1001); // 指定requestCode
                                }

                                @Override
                                public void onDenied(String permission, boolean never) {

                                }
                            }).build().request();
                } else {
                    // Methods 1 to 3 send only pay_method and orderId; no image is involved.
                    Map<String, Object> map = new HashMap<>();
                    map.put("pay_method", pay_method);
                    map.put("orderId", orderId);
                    HttpUtils.orderPay(new SubscriberRes<PayBean>() {
                        @Override
                        public void onSuccess(PayBean payBean) {
                            // The branch uses the pay_method string in the reply, not the local
                            // field. With "1" nothing more is paid, so only the user is refreshed.
                            // "2" hands the weixin fields to WeiXinPay, and "3" hands the alipay
                            // string to Alipay. Any other value does nothing.
                            if ("1".equals(payBean.pay_method)) {
                                //余额
                                updateUserInfo();
                            } else if ("2".equals(payBean.pay_method)) {
                                //微信
                                WeiXinPay
                                        .getInstance(PayActivity.this)
                                        .startWXPay(payBean.weixin.appid, payBean.weixin.partnerid, payBean.weixin.prepayid, payBean.weixin.noncestr, payBean.weixin.timestamp, payBean.weixin.sign, new JPay.WxPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                // Success in either SDK leads to updateUserInfo,
                                                // which shows the success message and closes the
                                                // screen only once the refresh itself succeeds.
                                                updateUserInfo();
                                            }

                                            @Override
                                            public void onPayError(int code, String message) {
                                                // Error and cancel only warn and leave the screen
                                                // open, so the user can pick a method and pay again.
                                                ToolsUtils.showWarning("支付失败，原因：" + message + "code:" + code);
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                ToolsUtils.showWarning("取消支付");
                                            }
                                        });
                            } else if ("3".equals(payBean.pay_method)) {
                                //支付宝
                                Alipay
                                        .getInstance(PayActivity.this)
                                        .startAliPay(payBean.alipay, new com.jpay.alipay.JPay.AliPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                updateUserInfo();
                                            }

                                            @Override
                                            public void onPayError(int code, String message) {
                                                ToolsUtils.showWarning("支付失败，原因：" + message + "code:" + code);
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                ToolsUtils.showWarning("取消支付");
                                            }
                                        });
                            }

                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Requests index with the cached user's memberId, then replaces the cached user with the
     * returned LoginBean so balance-dependent screens see fresh data. Only after that does it
     * report success and finish. If this request fails, the screen stays open.
     */
    public void updateUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean user) {
                //将用户数据缓存起来
                BaseApp.getmUtil().setUserInfo(user);
                ToolsUtils.showSuccess("支付成功");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Only request code 1001 is handled; the switch has no other case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception here, including while reading the picked media, shows a warning.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1001:
                    // One upload per selected item; with maxSelectNum(1) that is one upload per
                    // pick.
                    for (LocalMedia image : selectList) {
                        String path = image.getPath();
                        // Paths starting with "content" are content URIs, not files, so they are
                        // resolved through TextUtil.getRealPathFromUri before a File is built from
                        // them.
                        if (path.startsWith("content")) {
                            Uri photoUri = Uri.parse(path);
                            path = TextUtil.getRealPathFromUri(getContext(), photoUri);
                        }
                        uploadFile(path);
                    }
                    break;
            }
        } catch (Exception e) {
            ToolsUtils.showWarning("图片上传失败");
        }
    }

    /**
     * Shows the dialog, wraps the file as a form part named "image", and passes the built parts to
     * HttpUtils.uploadImage. The upload reply's image_path then feeds a second orderPay, so the
     * voucher is only submitted after the image is stored.
     */
    public void uploadFile(String path) {
        File file = new File(path);
        showDialog("请稍后");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), imageBody);
        HttpUtils.uploadImage(new SubscriberRes<ImageBean>() {
            // Set once the image is up; the submission below then owns the dialog.
            boolean uploaded;

            @Override
            public void onSuccess(ImageBean imageBean) {
                // Set before the second request starts, so the outer onCompleted leaves the dialog
                // to the inner request instead of hiding it while submission is still running.
                uploaded = true;

                Map<String, Object> map = new HashMap<>();
                // The uploaded image's path is what links the voucher to the order, along with the
                // current pay_method and orderId.
                map.put("pay_image", imageBean.image_path);
                map.put("pay_method", pay_method);
                map.put("orderId", orderId);
                HttpUtils.orderPay(new SubscriberRes<PayBean>() {
                    @Override
                    public void onSuccess(PayBean payBean) {
                        // A reply with code "4" hides the dialog, posts a SuccessBean event and
                        // closes the screen; after any other reply or a failure, onCompleted
                        // hides the dialog.
                        if ("4".equals(payBean.pay_method)) {
                            hiddenDialog();
                            // Posted on the default EventBus for any registered SuccessBean
                            // subscriber before this screen closes.
                            EventBus.getDefault().post(new SuccessBean());
                            ToolsUtils.showSuccess("已提交");
                            finishActivity();
                        }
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
                // If onSuccess never ran, no inner request exists to hide the dialog, so it is
                // hidden here.
                if (!uploaded) {
                    hiddenDialog();
                }
            }
        }, builder.build().parts());
    }
}
