/*
 * Base activity that prepares the window before a screen is shown. It pins the font scale to 1,
 * sets the window brightness to 180 of 255, builds a loading popup, and gives the status bar a
 * white background with dark icons. When the layout has a toolbar, the title and optional action
 * button are filled from provideTitle and provideButton, and the back arrow finishes the activity.
 * The static permission and brightness helpers need no instance.
 */
package com.ixvafen.huijingyigou.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.ixvafen.huijingyigou.R;

public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected Toolbar toolBar;
    protected ImageView iv_back;
    protected TextView tv_head;
    protected ImageView iv_col;
    protected AppBarLayout appBar;
    protected TextView tv_edit;
    ImmersionBar immersionBar;
    private boolean mIsHidden = false;
    /**
     * Each ToolBarActivity has its own popup, built on it in initAllMembersView.
     */
    public LoadingPopupView loadingPopupView;


    /**
     * @param activity       需要设置的activity
     * @param brightness     亮度值
     */
    public static void setLight(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0–255 onto the 0–1 range of the window attribute: 180 gives 180/255 ≈ 0.71. Only
        // this window's brightness changes, not the system setting.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        activity.getWindow().setAttributes(lp);
    }

    //判断是否有某项权限
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    //判断是否缺少权限
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Starts true and turns false once any permission is denied. The result is therefore true
        // only when every permission is granted, and also for an empty array.
        boolean flag = true;
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                flag = false;
            }
        }
        return flag;
    }

    //系统字体大小被修改后导致应用显示效果混乱。
    public void initFontScale() {
        // Writes scale 1 into the shared resource configuration, so text sizes ignore the user's
        // system font setting.
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;  //0.85 小, 1 标准大小, 1.15大，1.3特大
        res.updateConfiguration(config, res.getDisplayMetrics());

    }

    @Override
    protected void initAllMembersView() {
        initFontScale();
        setLight(this, 180);
        loadingPopupView = new XPopup.Builder(getContext()).hasShadowBg(false).asLoading().bindLayout(R.layout.ui_popup_loading);
        // Created once per activity; later init calls reuse the same ImmersionBar.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // The toolbar is optional. Its child views are used without null checks whenever it
        // exists, so they must exist too.
        toolBar = findViewById(R.id.toolbar);
        if (null != toolBar) {
            setSupportActionBar(toolBar);
            // The default action bar title is hidden so that only tv_head shows the title.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            iv_back = findViewById(R.id.iv_back);
            tv_head = findViewById(R.id.tv_head);
            iv_col = findViewById(R.id.iv_col);
            tv_edit = findViewById(R.id.tv_edit);
            appBar = findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
            // The edit button keeps its layout visibility unless provideButton returns text.
            if (provideButton() != null) {
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText(provideButton());
            }

            tv_edit.setText(provideButton());
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

}
