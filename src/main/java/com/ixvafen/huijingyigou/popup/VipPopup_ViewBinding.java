/*
 * Connects VipPopup's two buttons to onViewClicked, finding them by id in the popup's own view
 * tree, and disconnects them again in unbind. No fields of the popup are filled, because VipPopup
 * binds none.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Routes VipPopup's cancel and open-membership buttons to onViewClicked.
 */
public class VipPopup_ViewBinding implements Unbinder {
    private VipPopup target;
    private View tvCancelView;
    private View tvOkView;

    public VipPopup_ViewBinding(VipPopup target) {
        this(target, target);
    }

    public VipPopup_ViewBinding(final VipPopup target, View source) {
        this.target = target;

        View view;
        // Throws when the layout has no tv_cancel, with the method name in the message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // The debouncing listener ignores a tap that arrives before the last one has been handled,
        // so a quick double tap fires ok() or cancel() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipPopup target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
