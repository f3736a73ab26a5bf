/*
 * Connects PrivateInfoPopup to its layout. tvContent is looked up so that onCreate can fill it,
 * and the refuse and agree buttons are routed to onViewClicked through debouncing listeners.
 * ButterKnife.bind(this) creates the instance, and unbind drops the field and both listeners.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds PrivateInfoPopup's consent text and routes its refuse and agree buttons to
 * onViewClicked.
 */
public class PrivateInfoPopup_ViewBinding implements Unbinder {
    private PrivateInfoPopup target;
    private View tvRefuseView;
    private View tvAgreeView;

    public PrivateInfoPopup_ViewBinding(PrivateInfoPopup target) {
        this(target, target);
    }

    public PrivateInfoPopup_ViewBinding(final PrivateInfoPopup target, View source) {
        this.target = target;

        View view;
        // This must run before the popup's SpanUtils call, and it does, because bind comes first
        // in onCreate. A missing tv_content, or one that is not a TextView, throws
        // IllegalStateException.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
        tvRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, so a second call throws.
        PrivateInfoPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        tvRefuseView.setOnClickListener(null);
        tvRefuseView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
    }
}
