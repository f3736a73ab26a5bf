/*
 * Connects a SharePopup to its layout by finding six views by id in the source tree, casting each
 * to its field's type, storing it in the popup's field and attaching a debounced click listener
 * that forwards to the popup's single onViewClicked handler. The binder also keeps its own
 * reference to the popup and to each view. That lets unbind later clear the popup's fields, remove
 * the listeners and drop those references. unbind can run only once per binder.
 */
package com.ixvafen.huijingyigou.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class SharePopup_ViewBinding implements Unbinder {
    /**
     * The popup whose fields are filled. It is nulled by unbind, which makes a second unbind call
     * fail.
     */
    private SharePopup target;
    /**
     * These six are the same view objects stored in the popup's fields. They are held here so
     * unbind can still remove their click listeners after the popup's fields have been set to
     * null.
     */
    private View llQqKongjianView;
    private View llWeixinHaoyouView;
    private View llPengyouquanView;
    private View llQqView;
    private View llShoucangView;
    private View tvQuxiaoView;

    /**
     * The popup is itself the view tree to search, so it serves as both the target and the source.
     */
    public SharePopup_ViewBinding(SharePopup target) {
        this(target, target);
    }

    public SharePopup_ViewBinding(final SharePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the source tree. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_qq_kongjian, "field 'llQqKongjian' and method 'onViewClicked'");
        target.llQqKongjian = Utils.castView(view, R.id.ll_qq_kongjian, "field 'llQqKongjian'", LinearLayout.class);
        llQqKongjianView = view;
        // A debouncing listener drops rapid repeat taps. All six views pass the clicked view to
        // the same onViewClicked, so the handler has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin_haoyou, "field 'llWeixinHaoyou' and method 'onViewClicked'");
        target.llWeixinHaoyou = Utils.castView(view, R.id.ll_weixin_haoyou, "field 'llWeixinHaoyou'", LinearLayout.class);
        llWeixinHaoyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "field 'llPengyouquan' and method 'onViewClicked'");
        target.llPengyouquan = Utils.castView(view, R.id.ll_pengyouquan, "field 'llPengyouquan'", LinearLayout.class);
        llPengyouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
        target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
        llShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the five layouts above, this view is cast to TextView, so the layout must define
        // it as one.
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
        target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
        tvQuxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any cleanup. A second
        // call then sees null and throws instead of clearing views twice.
        SharePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llQqKongjian = null;
        target.llWeixinHaoyou = null;
        target.llPengyouquan = null;
        target.llQq = null;
        target.llShoucang = null;
        target.tvQuxiao = null;

        // Listeners are removed through the binder's own references, because the popup's fields
        // were already nulled above.
        llQqKongjianView.setOnClickListener(null);
        llQqKongjianView = null;
        llWeixinHaoyouView.setOnClickListener(null);
        llWeixinHaoyouView = null;
        llPengyouquanView.setOnClickListener(null);
        llPengyouquanView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
        llShoucangView.setOnClickListener(null);
        llShoucangView = null;
        tvQuxiaoView.setOnClickListener(null);
        tvQuxiaoView = null;

    }
}
