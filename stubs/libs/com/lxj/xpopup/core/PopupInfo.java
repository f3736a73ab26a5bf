// Stand-in for XPopup (com.lxj.xpopup), which is not served: a small working replacement with only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Options collected by XPopup.Builder and handed to the popup by asCustom / asLoading.
 */
public class PopupInfo {
    public Context context;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public PopupAnimation popupAnimation;
    public View atView;
}
