/*
 * Extends CollapsingToolbarLayout's scrim calls. setScrimsShown forwards to the base class, then
 * notifies the registered listener only when the shown state differs from the last one passed on.
 * setContentScrim replaces a null drawable with a transparent one, so a scrim drawable is always
 * set.
 */
package com.ixvafen.huijingyigou.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout that reports when its scrims are shown (the header has collapsed past
 * the scrim trigger) or hidden again.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }

    /**
     * Holds at most one listener. Setting another replaces it, and setting null stops
     * notifications.
     */
    private OnScrimsListener mOnScrimsListener;
    /**
     * The last state passed to the listener. It starts false, so an initial call with false is
     * never reported.
     */
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mOnScrimsListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The base class runs first, so the listener is called after the layout has begun
        // switching to the new scrim state.
        super.setScrimsShown(shown, animate);
        if (mScrimsShown != shown) {
            mScrimsShown = shown;
            if (mOnScrimsListener != null) {
                mOnScrimsListener.onScrimsStateChange(this, shown);
            }
        }
    }

    /**
     * The base class only tracks the scrim state while it has a scrim drawable, and listeners call
     * setContentScrim(null). A transparent drawable takes the place of null so changes keep being
     * reported.
     */
    @Override
    public void setContentScrim(Drawable drawable) {
        super.setContentScrim(drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT));
    }
}
