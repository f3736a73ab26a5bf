/*
 * Base fragment that builds a loading popup, pins the font scale to 1, and sets the host
 * activity's window brightness to 180 of 255. It also fills the title of an optional toolbar in
 * the fragment's view from provideTitle. It shares the static permission and brightness helpers of
 * the activity version. It does not style the status bar, make the toolbar the action bar or show
 * an edit button.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.ixvafen.huijingyigou.R;

public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected Toolbar toolBar;
    protected ImageView iv_back;
    protected TextView tv_head;
    protected ImageView iv_col;
    protected AppBarLayout appBar;
    protected TextView tv_edit;
    /**
     * Each ToolBarFragment has its own popup, built in its init.
     */
    public LoadingPopupView loadingPopupView;

    //判断是否有某项权限
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    //判断是否缺少权限
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // The result is true only when no permission in the array is denied, and also for an empty
        // array.
        boolean flag = true;
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                flag = false;
            }
        }
        return flag;
    }

    public static void setLight(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 180 becomes about 0.71; the change applies to the whole host window, not just this
        // fragment.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        activity.getWindow().setAttributes(lp);
    }

    //系统字体大小被修改后导致应用显示效果混乱。
    public void initFontScale() {
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;  //0.85 小, 1 标准大小, 1.15大，1.3特大
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    protected void initAllMembersView(View view) {

        loadingPopupView = new XPopup.Builder(getContext()).hasShadowBg(false).asLoading().bindLayout(R.layout.ui_popup_loading);
        initFontScale();
        // getActivity must be non-null here, so the fragment has to be attached when this method
        // runs.
        setLight(getActivity(), 180);
        toolBar = view.findViewById(R.id.toolbar);
        if (null != toolBar) {
            iv_back = view.findViewById(R.id.iv_back);
            // INVISIBLE rather than GONE, so the hidden back arrow still keeps its space in the
            // layout.
            iv_back.setVisibility(View.INVISIBLE);
            tv_head = view.findViewById(R.id.tv_head);
            iv_col = view.findViewById(R.id.iv_col);
            tv_edit = view.findViewById(R.id.tv_edit);
            appBar = view.findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
        }
    }

}
