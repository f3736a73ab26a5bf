/*
 * Centred popup that only inflates ui_popup_pay; it binds no views and handles no clicks, so it
 * gives the caller no callback.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Payment popup. VipActivity only declares a field of this type and never builds it, so it holds
 * nothing beyond its layout.
 */
public class PayPopup extends CenterPopupView {

    public PayPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pay;
    }
}
