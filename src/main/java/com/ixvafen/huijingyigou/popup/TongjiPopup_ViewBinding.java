/*
 * Binds a TongjiPopup to its layout. The close and confirm views are stored in the popup's fields
 * and given debounced click listeners that forward to onViewClicked. The three wheels are only
 * looked up, cast and stored, with no listener. unbind clears the five fields, removes both
 * listeners and can run only once per binder.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.huijingyigou.R;

public class TongjiPopup_ViewBinding implements Unbinder {
    private TongjiPopup target;
    /**
     * Kept so unbind can remove the click listeners after the popup's fields are nulled.
     */
    private View tvCloseView;
    private View tvConfirmView;

    /**
     * The popup is its own view tree, so it is both the target and the source.
     */
    public TongjiPopup_ViewBinding(TongjiPopup target) {
        this(target, target);
    }

    public TongjiPopup_ViewBinding(final TongjiPopup target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the description string if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The wheels get their listeners from the popup's own onCreate, so they are only bound
        // here.
        target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelView.class);
        target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelView.class);
        target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'wheelDay'", WheelView.class);
    }

    @Override
    public void unbind() {
        // Nulling the target first makes a repeated unbind throw instead of touching cleared
        // views.
        TongjiPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.tvConfirm = null;
        target.wheelYear = null;
        target.wheelMonth = null;
        target.wheelDay = null;

        // Only the two clickable views carry a listener to remove.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

    }
}
