/*
 * Runs the launch screen: it sets window brightness and a full-screen bar style, and on the guide
 * path first shows a privacy popup. Agreeing clears the guide flag, posts an InitBean event and
 * starts a 2-second fade-in of llQidong; refusing closes the screen, and when the flag is off the
 * event and fade start at once. When the fade ends, the screen opens MainActivity if user info is
 * stored, otherwise LoginActivity, and finishes itself. dingwei and onActivityResult form a
 * location path: enable system location, ask for location permission, save one fix through
 * BaseApp's util, then run the same fade.
 */
package com.ixvafen.huijingyigou.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.InitBean;
import com.ixvafen.huijingyigou.bean.MyLocationBean;
import com.ixvafen.huijingyigou.gaode.LocationCallBack;
import com.ixvafen.huijingyigou.gaode.MapLocationHelper;
import com.ixvafen.huijingyigou.popup.PrivateInfoPopup;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

public class StartActivity extends AppCompatActivity {
    /**
     * Target of the fade animation; it is filled by ButterKnife.bind in onCreate, so startAnim
     * must not run before that call.
     */
    @BindView(R.id.ll_qidong)
    LinearLayout llQidong;

    /**
     * Created lazily and reused across dingwei calls, so repeated calls update one dialog instead
     * of building new ones.
     */
    ConfirmPopupView confirmPopupView;

    /**
     * 设置当前页面的屏幕亮度值，范围0-255
     */
    public static void setLight(Activity activity, int screenBrightness) {
        // The window's layout params are read, changed and written back; the change has no effect
        // until setAttributes is called.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Scales the 0-255 input to the 0.0-1.0 range the window uses, e.g. 180 × (1/255) ≈ 0.706.
        lp.screenBrightness = Float.valueOf(screenBrightness) * (1f / 255f);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brightness is set before the content view is inflated and stays in effect while this
        // window is shown.
        setLight(this, 180);
        setContentView(R.layout.ui_activity_start);
        // Must follow setContentView so that R.id.ll_qidong can be found in the inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // The guide flag chooses whether the user must accept the privacy popup before anything
        // else runs.
        if (BaseApp.getmUtil().getGuide()) {
            PrivateInfoPopup privateInfoPopup = new PrivateInfoPopup(StartActivity.this);
            // Drag, back press and outside taps are all turned off, so the popup closes only
            // through its agree or refuse callbacks.
            new XPopup.Builder(StartActivity.this)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(privateInfoPopup)
                    .show();
            privateInfoPopup.setMyOnClickListener(new PrivateInfoPopup.MyOnClickListener() {
                @Override
                public void agree() {
                    // Clearing the flag means the popup is skipped on later launches, which take
                    // the else branch.
                    BaseApp.getmUtil().setGuide(false);
                    // On this path InitBean is posted only after the user agrees, and then the
                    // fade starts.
                    EventBus.getDefault().post(new InitBean());
                    startAnim();
                }

                @Override
                public void refuse() {
                    finish();
                }
            });
        } else {
            // Without the popup, the same event and fade run at once.
            EventBus.getDefault().post(new InitBean());
            startAnim();
        }
    }

    /**
     * Location path: if system location is off, it asks the user to enable it; otherwise it
     * requests fine and coarse location permission and saves a fix before the fade.
     */
    public void dingwei() {
        if (!ToolsUtils.isOpen(StartActivity.this)) { //判断是否开启定位
            if (confirmPopupView == null) {
                confirmPopupView = new ConfirmPopupView(StartActivity.this);
            }
            confirmPopupView.setTitleContent("提示", "您尚未开启定位，请前去开启", "");
            // The isShow check stops a second show of the same dialog when dingwei runs again
            // while it is on screen.
            if (!confirmPopupView.isShow()) {
                new XPopup.Builder(StartActivity.this).asCustom(confirmPopupView).show();
            }
            // The listeners are set again on each call, replacing the previous pair on the reused
            // dialog.
            confirmPopupView.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 0 is the value onActivityResult matches to resume the
                            // permission flow after the user returns from settings.
                            startActivityForResult(intent, 0);
                        }
                    },
                    new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            confirmPopupView.dismiss();
                            // Cancelling closes the launch screen, so no next screen is opened.
                            finish();
                        }
                    });
        } else {
            //申请位置权限
            PermissionCompat.create(StartActivity.this)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .retry(true)
                    .callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            //加入位置信息
                            final MapLocationHelper helper = new MapLocationHelper(StartActivity.this);
                            // The callback is set before startMapLocation so the first result can
                            // be delivered to it.
                            helper.setLocationCallBack(new LocationCallBack() {
                                @Override
                                public void onCallLocationSuccess(AMapLocation location) {
                                    // The latitude, longitude, area code, province, city and
                                    // address are saved before startAnim, so they are stored
                                    // before the next screen opens.
                                    BaseApp.getmUtil().setMyLocation(new MyLocationBean(location.getLatitude(), location.getLongitude(), location.getAdCode(), location.getProvince(), location.getCity(), location.getAddress()));
                                    startAnim();
                                }

                                @Override
                                public void onCallLocationFail() {

                                }
                            });
                            helper.startMapLocation();
                        }

                        @Override
                        public void onDenied(String permission, boolean never) {
                            // Any denial closes the screen, whatever the value of never.
                            finish();
                        }
                    })
                    .build().request();
        }
    }

    /**
     * Fades llQidong from fully transparent to opaque over 2000 ms; setFillAfter keeps it opaque
     * after the animation ends.
     */
    private void startAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A stored user info object picks MainActivity; null picks LoginActivity.
                if (BaseApp.getmUtil().getUserinfo() != null) {
                    startActivityForAnim(MainActivity.class);
                } else {
                    startActivityForAnim(LoginActivity.class);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llQidong.startAnimation(alphaAnimation);
    }

    /**
     * Opens the given activity with a slide transition and then finishes this one, so Back from
     * the next screen does not return here.
     */
    private void startActivityForAnim(Class c) {
        startActivity(new Intent(StartActivity.this, c));
        // overridePendingTransition must follow startActivity to apply to that transition.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read; returning from the settings screen with code 0 always
        // retries the permission request and does not check the location setting again.
        super.onActivityResult(requestCode, resultCode, data);
        //从系统位置设置页面返回
        switch (requestCode) {
            case 0:
                try {
                    // InitBean is posted again here before the permission request, in addition to
                    // any earlier post from onCreate.
                    EventBus.getDefault().post(new InitBean());
                    //申请位置权限
                    PermissionCompat.create(StartActivity.this)
                            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    //加入位置信息
                                    final MapLocationHelper helper = new MapLocationHelper(StartActivity.this);
                                    helper.setLocationCallBack(new LocationCallBack() {
                                        @Override
                                        public void onCallLocationSuccess(AMapLocation location) {
                                            BaseApp.getmUtil().setMyLocation(new MyLocationBean(location.getLatitude(), location.getLongitude(), location.getAdCode(), location.getProvince(), location.getCity(), location.getAddress()));
                                            startAnim();
                                        }

                                        @Override
                                        public void onCallLocationFail() {

                                        }
                                    });
                                    helper.startMapLocation();
                                }

                                @Override
                                public void onDenied(String permission, boolean never) {
                                    finish();
                                }
                            })
                            .build().request();
                } catch (Exception ex) {
                }
                break;
        }
    }
}
