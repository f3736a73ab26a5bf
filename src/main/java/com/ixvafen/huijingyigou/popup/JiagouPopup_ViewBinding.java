/*
 * Connects JiagouPopup's fields and click handler to the views of its layout.
 * ButterKnife.bind(this) in the popup's onCreate finds and builds this class, whose constructor
 * looks up each id and wires it up, and unbind later reverses every step. The four click views are
 * kept here only so that unbind can detach their listeners.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

/**
 * Binds JiagouPopup's name, spec list and quantity box, and routes minus, plus, cancel and
 * confirm to onViewClicked.
 */
public class JiagouPopup_ViewBinding implements Unbinder {
    private JiagouPopup target;
    private View tvJianView;
    private View tvJiaView;
    private View tvCancelView;
    private View tvConfirmView;

    /**
     * Uses the popup itself as the root in which every id is searched.
     */
    public JiagouPopup_ViewBinding(JiagouPopup target) {
        this(target, target);
    }

    /**
     * Each lookup throws IllegalStateException, naming the field or method, when the id is
     * missing; the AsType form also fails when the view is of the wrong class.
     */
    public JiagouPopup_ViewBinding(final JiagouPopup target, View source) {
        this.target = target;

        View view;
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.recycleViewGuige = Utils.findRequiredViewAsType(source, R.id.recycle_view_guige, "field 'recycleViewGuige'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
        tvJianView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap on minus lowers the amount only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_jia, "method 'onViewClicked'");
        tvJiaView = view;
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
        JiagouPopup target = this.target;
        // Clearing target first makes a second unbind throw rather than run on nulls; after that,
        // the fields and listeners are dropped so the views no longer call back into the popup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodName = null;
        target.recycleViewGuige = null;
        target.etNum = null;

        tvJianView.setOnClickListener(null);
        tvJianView = null;
        tvJiaView.setOnClickListener(null);
        tvJiaView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
