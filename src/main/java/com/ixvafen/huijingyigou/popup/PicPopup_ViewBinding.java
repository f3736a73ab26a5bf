/*
 * Connects PicPopup's three row clicks to onViewClicked and removes them on unbind.
 * ButterKnife.bind(this) in onCreate builds it. Each row is looked up by id, kept in a field and
 * given a debouncing listener, which lets only the first of two quick taps through.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Routes PicPopup's camera, gallery and cancel rows to onViewClicked.
 */
public class PicPopup_ViewBinding implements Unbinder {
    private PicPopup target;
    private View tvPaizhaoView;
    private View tvXiangceView;
    private View tvCancelView;

    public PicPopup_ViewBinding(PicPopup target) {
        this(target, target);
    }

    /**
     * findRequiredView throws IllegalStateException naming onViewClicked when a row id is absent,
     * so all three ids must exist in the popup's layout.
     */
    public PicPopup_ViewBinding(final PicPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_paizhao, "method 'onViewClicked'");
        tvPaizhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiangce, "method 'onViewClicked'");
        tvXiangceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first so that a repeated unbind throws; then each row listener is set
        // to null so the views stop referring to the popup.
        PicPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvPaizhaoView.setOnClickListener(null);
        tvPaizhaoView = null;
        tvXiangceView.setOnClickListener(null);
        tvXiangceView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
