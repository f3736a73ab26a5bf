/*
 * Shows a partial-shadow popup with two buttons, tv_not_open and tv_dingwei_open. The popup is
 * built with a context, a HomeFragment and an ImmersionBar. Either button resets that ImmersionBar
 * to a light status bar font with auto dark mode, dismisses the popup, and reports a code to the
 * listener set through setMyClickListener: 0 for tv_not_open and 1 for tv_dingwei_open. The
 * listener must be registered before either button is tapped.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.fragment.HomeFragment;

public class DingweiTishiPopup extends PartShadowPopupView {
    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;
    @BindView(R.id.tv_dingwei_open)
    TextView tvDingweiOpen;

    HomeFragment fragment;
    ImmersionBar immersionBar;

    public DingweiTishiPopup(Context context, HomeFragment fragment, ImmersionBar immersionBar) {
        super(context);
        this.fragment = fragment;
        this.immersionBar = immersionBar;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_dingwei_shouquan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_not_open, R.id.tv_dingwei_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_not_open:
                // The status bar is restyled before dismissing, and both branches apply identical
                // settings.
                immersionBar.reset()
                        .statusBarDarkFont(false)
                        .autoDarkModeEnable(true, 0.2f)
                        .init();
                dismiss();
                // Code 0 tells the listener that tv_not_open was tapped.
                myClickListener.click(0);
                break;
            case R.id.tv_dingwei_open:
                immersionBar.reset()
                        .statusBarDarkFont(false)
                        .autoDarkModeEnable(true, 0.2f)
                        .init();
                dismiss();
                // Code 1 tells the listener that tv_dingwei_open was tapped.
                myClickListener.click(1);
                break;
        }
    }

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener listener) {
        this.myClickListener = listener;
    }

    /**
     * The listener receives 0 or 1 depending on which button closed the popup.
     */
    public interface MyClickListener {
        void click(int type);
    }
}
