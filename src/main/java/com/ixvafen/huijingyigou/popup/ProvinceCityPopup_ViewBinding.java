/*
 * Binds the two WheelViews into ProvinceCityPopup and routes its close and confirm texts to
 * onViewClicked. ButterKnife.bind(this) in onCreate builds it, so both wheels are in place before
 * the popup fills them; unbind clears the wheel fields and detaches both listeners.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.huijingyigou.R;

/**
 * Binds ProvinceCityPopup's two wheels and routes its cancel and confirm texts to
 * onViewClicked.
 */
public class ProvinceCityPopup_ViewBinding implements Unbinder {
    private ProvinceCityPopup target;
    private View tvCloseView;
    private View tvConfirmView;

    public ProvinceCityPopup_ViewBinding(ProvinceCityPopup target) {
        this(target, target);
    }

    /**
     * Each lookup throws IllegalStateException when its id is missing, and the wheel lookups also
     * throw when the view is not a WheelView.
     */
    public ProvinceCityPopup_ViewBinding(final ProvinceCityPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
        target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        // Debouncing lets only the first of two quick taps through, so one double tap cannot make
        // confirm report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProvinceCityPopup target = this.target;
        // Throws on a second unbind, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheel1 = null;
        target.wheel2 = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
