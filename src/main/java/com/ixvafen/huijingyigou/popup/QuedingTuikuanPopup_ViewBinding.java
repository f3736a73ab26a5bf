/*
 * Wires the confirmation popup's views by id. It fills tvMessage and gives both buttons a click
 * listener that forwards to onViewClicked, which tells the two apart by view id. unbind undoes all
 * of this and can run only once.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds QuedingTuikuanPopup's message text and routes its two buttons to onViewClicked.
 */
public class QuedingTuikuanPopup_ViewBinding implements Unbinder {
    private QuedingTuikuanPopup target;
    private View tvCancelView;
    private View tvConfirmView;

    /**
     * The popup is itself the view tree to search, so it serves as both target and source.
     */
    public QuedingTuikuanPopup_ViewBinding(QuedingTuikuanPopup target) {
        this(target, target);
    }

    public QuedingTuikuanPopup_ViewBinding(final QuedingTuikuanPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType and findRequiredView throw when the id is missing from the
        // layout, and the message names the field or method that needed it.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap on confirm reaches the listener once.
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
        QuedingTuikuanPopup target = this.target;
        // target is cleared first, so a second unbind throws instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;

        // Removing the listeners and dropping the view references lets the popup's views be
        // released.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
