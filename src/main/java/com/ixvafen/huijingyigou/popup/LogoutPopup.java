/*
 * Centred yes/no dialog that holds no state except its listener. Both buttons close it; only
 * confirm then goes on to call logoutListener.logout(), and it does so after dismiss().
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Logout confirmation. 确定 dismisses and then reports to the listener, which does the logout.
 */
public class LogoutPopup extends CenterPopupView {

    public LogoutPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_logout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Needed even though no field is bound, because this call is what attaches the two click
        // handlers.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // With a null listener, confirm just closes the dialog.
                if (logoutListener != null) {
                    logoutListener.logout();
                }
                break;
        }
    }

    LogoutListener logoutListener;

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public interface LogoutListener {
        void logout();
    }
}
