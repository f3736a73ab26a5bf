/*
 * Binds a TypePopup to its layout. The wheel is only looked up, cast and stored, because its
 * listener is set in the popup's onCreate. The cancel and confirm views are stored and given
 * debounced listeners that forward to onViewClicked. unbind clears the three fields, removes both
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

public class TypePopup_ViewBinding implements Unbinder {
    private TypePopup target;
    /**
     * Held separately so unbind can detach listeners after nulling the popup's fields.
     */
    private View tvCancelView;
    private View tvConfirmView;

    /**
     * The popup is its own view tree, so it is both the target and the source.
     */
    public TypePopup_ViewBinding(TypePopup target) {
        this(target, target);
    }

    public TypePopup_ViewBinding(final TypePopup target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with this description if the layout has no such id.
        target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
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
    }

    @Override
    public void unbind() {
        // The target is nulled first so a second unbind throws.
        TypePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheel1 = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Only the two clickable views had listeners attached, so only they are detached.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

    }
}
