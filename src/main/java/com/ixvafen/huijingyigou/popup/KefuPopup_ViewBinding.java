/*
 * Wires KefuPopup to its layout. ButterKnife.bind(this) in onCreate builds this class, which fills
 * tvTel and puts debouncing listeners on cancel and confirm; unbind undoes all three. Because of
 * the debouncing, a quick double tap on confirm reaches onViewClicked only once.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds KefuPopup's phone text and routes its two buttons to onViewClicked.
 */
public class KefuPopup_ViewBinding implements Unbinder {
    private KefuPopup target;
    private View tvCancelView;
    private View tvConfirmView;

    public KefuPopup_ViewBinding(KefuPopup target) {
        this(target, target);
    }

    /**
     * Each lookup throws IllegalStateException when its id is missing from the layout, and tvTel
     * must also be a TextView.
     */
    public KefuPopup_ViewBinding(final KefuPopup target, View source) {
        this.target = target;

        View view;
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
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
        // Nulling target first turns a repeated unbind into an exception; after that, the popup's
        // field and both listeners are released.
        KefuPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTel = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
