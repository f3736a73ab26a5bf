/*
 * Attaches a withdrawal screen's views to the matching fields of StoreTixianActivity and routes
 * two of its clicks back to that activity. The constructor looks up every view by id, casts it to
 * the field's type and stores it. It keeps the two clickable views so unbind can detach their
 * listeners later. unbind must be called at most once, and no field should be used after it.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class StoreTixianActivity_ViewBinding implements Unbinder {
    private StoreTixianActivity target;

    private View view7f090152;
    private View view7f090463;

    /**
     * Uses the window's decor view as the search root, so every id must be present somewhere in
     * the activity's window.
     */
    public StoreTixianActivity_ViewBinding(StoreTixianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreTixianActivity_ViewBinding(final StoreTixianActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception a required lookup raises when the
        // id is missing or the view has another type.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_my_fanhui, "field 'ivMyFanhui' and method 'onViewClicked'");
        target.ivMyFanhui = Utils.castView(view, R.id.iv_my_fanhui, "field 'ivMyFanhui'", ImageView.class);
        // Kept so unbind can remove this listener.
        view7f090152 = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // which keeps a double tap from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both click listeners pass the clicked view to the same handler, so the activity
                // tells back and withdraw apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvJinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_jinrishouyi, "field 'tvJinrishouyi'", TextView.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", Toolbar.class);
        target.coolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coolapsing_toolbar, "field 'coolapsingToolbar'", XCollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
        target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
        view7f090463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'etCardNo'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", EditText.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call fail with IllegalStateException rather
        // than run twice.
        StoreTixianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHeader = null;
        target.ivMyFanhui = null;
        target.tvJinrishouyi = null;
        target.llHead = null;
        target.coolapsingToolbar = null;
        target.appBar = null;
        target.tvTixian = null;
        target.etMoney = null;
        target.etRealname = null;
        target.etCardNo = null;
        target.etTel = null;
        target.etBankname = null;

        // The listeners are removed as well, so the views no longer hold the activity through
        // their anonymous click listeners.
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f090463.setOnClickListener(null);
        view7f090463 = null;
    }
}
