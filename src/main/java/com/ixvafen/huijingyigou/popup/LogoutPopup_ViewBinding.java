/*
 * Holds LogoutPopup's two buttons so that their listeners can be attached and later removed.
 * ButterKnife.bind(this) in onCreate creates it; the constructor finds each required id and sends
 * clicks through a debouncing listener to onViewClicked, and unbind detaches them.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Routes LogoutPopup's cancel and confirm buttons to onViewClicked.
 */
public class LogoutPopup_ViewBinding implements Unbinder {
    private LogoutPopup target;
    private View tvCancelView;
    private View tvConfirmView;

    public LogoutPopup_ViewBinding(LogoutPopup target) {
        this(target, target);
    }

    public LogoutPopup_ViewBinding(final LogoutPopup target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks tv_cancel, so a renamed id fails as
        // soon as the popup is created.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        LogoutPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
