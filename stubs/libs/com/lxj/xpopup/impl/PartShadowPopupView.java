// Stand-in for XPopup (com.lxj.xpopup), which is not served: a small working replacement with only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that hangs below the builder's atView: the popup (and its shadow) covers the host from
 * the anchor's bottom edge down, with its views at the top, full width.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams lp = super.getPopupLayoutParams(host);
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            popupInfo.atView.getLocationOnScreen(anchor);
            host.getLocationOnScreen(origin);
            // This stub always opens below the anchor, while XPopup's PartShadowPopupView opens
            // upward when the anchor sits in the lower half of the screen.
            lp.topMargin = Math.max(0, anchor[1] + popupInfo.atView.getHeight() - origin[1]);
        }
        return lp;
    }
}
