/*
 * Binds an UpdatePopup to its layout by looking up eleven views by id, casting each and storing it
 * in the popup's fields. The update button and close icon also get debounced click listeners that
 * forward to onViewClicked. The binder keeps its own references to those two views and to the
 * popup. unbind clears the eleven fields, removes both listeners and can run only once per binder.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class UpdatePopup_ViewBinding implements Unbinder {
    private UpdatePopup target;
    /**
     * Held so unbind can remove the click listeners after the popup's fields are set to null.
     */
    private View btnUpdateView;
    private View ivCloseView;

    /**
     * The popup is its own view tree, so it is both the target and the source.
     */
    public UpdatePopup_ViewBinding(UpdatePopup target) {
        this(target, target);
    }

    public UpdatePopup_ViewBinding(final UpdatePopup target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with its description string if the layout lacks the id, so
        // every id here must exist in the popup's layout.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
        // The update button is stored as a Button and forwards debounced clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is stored as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close area is bound without a listener. Clicks are handled only on the close icon
        // inside it.
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.pbMainDownload = Utils.findRequiredViewAsType(source, R.id.pb_main_download, "field 'pbMainDownload'", ProgressBar.class);
        target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before cleanup, so a repeated unbind throws.
        UpdatePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.tvTitle = null;
        target.tvUpdateInfo = null;
        target.btnUpdate = null;
        target.line = null;
        target.ivClose = null;
        target.llClose = null;
        target.llTop = null;
        target.pbMainDownload = null;
        target.tvBl = null;
        target.llProgress = null;

        // Only these two views had listeners, so only they are detached.
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

    }
}
