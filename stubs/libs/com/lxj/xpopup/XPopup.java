// Stand-in for XPopup (com.lxj.xpopup), which is not served: a small working replacement with only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    /** Collects options, then hands them to the popup given to asCustom (or made by asLoading). */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            info.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            info.enableDrag = enableDrag;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder atView(View atView) {
            info.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = copy();
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popupView = new LoadingPopupView(info.context);
            popupView.popupInfo = copy();
            return popupView;
        }

        /**
         * Each popup gets its own copy of the options, so later Builder calls leave popups already
         * made unchanged. XPopup itself hands over the builder's PopupInfo object, and this copy
         * carries only these seven fields.
         */
        private PopupInfo copy() {
            PopupInfo p = new PopupInfo();
            p.context = info.context;
            p.hasShadowBg = info.hasShadowBg;
            p.dismissOnBackPressed = info.dismissOnBackPressed;
            p.dismissOnTouchOutside = info.dismissOnTouchOutside;
            p.enableDrag = info.enableDrag;
            p.popupAnimation = info.popupAnimation;
            p.atView = info.atView;
            return p;
        }
    }
}
