/*
 * Centred dialog that shows a phone number passed in at construction and offers cancel or call.
 * The number is written into tvTel once, in onCreate. Cancel closes the dialog itself; confirm
 * leaves it open and hands control to logoutListener.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Customer-service prompt showing the phone number. 呼叫 only reports to the listener; the caller
 * dismisses the popup and dials.
 */
public class KefuPopup extends CenterPopupView {

    @BindView(R.id.tv_tel)
    TextView tvTel;

    String tel;

    public KefuPopup(Context context, String tel) {
        super(context);
        this.tel = tel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_kefu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A null number shows as blank text.
        tvTel.setText(tel == null ? "" : tel);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // There is no dismiss here, so the popup stays open until the listener or the user
                // closes it.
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
