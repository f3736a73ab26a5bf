/*
 * Connects SetActivity's layout to its view fields and to its single click handler. The
 * constructor looks up each view by id and stores it in the matching activity field. For seven
 * rows it also installs a listener that passes the clicked view to onViewClicked(View), which
 * tells the rows apart by id; those row views are kept here as well. unbind() undoes all of this
 * once, then throws on any later call.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.widget.CircleImageView;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * target is null once unbind() has run; it is the only "already unbound" check.
     */
    private SetActivity target;
    /**
     * Each *ClickView field keeps a view that received a listener, so unbind() can remove it.
     * These are the same objects stored in the activity's ll* fields.
     */
    private View llHeadClickView;
    private View llEditPasswordClickView;
    private View llEditMobileClickView;
    private View llYonghuXieyiClickView;
    private View llYinsiXieyiClickView;
    private View llAboutClickView;
    private View llLogoutClickView;

    public SetActivity_ViewBinding(SetActivity setActivity) {
        this(setActivity, setActivity.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity setActivity, View view) {
        this.target = setActivity;
        // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field
        // when the id is missing or the view has another type. A layout that drops one of these
        // ids therefore fails here at bind time, not later with a null field.
        setActivity.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        // A view used both as a field and as a click target is fetched once and then cast, so the
        // field and the listener share one instance. The description names both the field and the
        // method for the error message.
        View llHeadView = Utils.findRequiredView(view, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
        setActivity.llHead = Utils.castView(llHeadView, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        this.llHeadClickView = llHeadView;
        // Each listener forwards the view it receives, so onViewClicked can switch on
        // view.getId(). Debouncing ignores a click that arrives while an earlier one is still
        // being dispatched.
        llHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
        setActivity.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
        // tvNickname and llNickname get fields only; no click listener is attached to them.
        setActivity.llNickname = Utils.findRequiredViewAsType(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
        View llEditPasswordView = Utils.findRequiredView(view, R.id.ll_edit_password, "field 'llEditPassword' and method 'onViewClicked'");
        setActivity.llEditPassword = Utils.castView(llEditPasswordView, R.id.ll_edit_password, "field 'llEditPassword'", LinearLayout.class);
        this.llEditPasswordClickView = llEditPasswordView;
        llEditPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
        View llEditMobileView = Utils.findRequiredView(view, R.id.ll_edit_mobile, "field 'llEditMobile' and method 'onViewClicked'");
        setActivity.llEditMobile = Utils.castView(llEditMobileView, R.id.ll_edit_mobile, "field 'llEditMobile'", LinearLayout.class);
        this.llEditMobileClickView = llEditMobileView;
        llEditMobileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
        View llYonghuXieyiView = Utils.findRequiredView(view, R.id.ll_yonghu_xieyi, "field 'llYonghuXieyi' and method 'onViewClicked'");
        setActivity.llYonghuXieyi = Utils.castView(llYonghuXieyiView, R.id.ll_yonghu_xieyi, "field 'llYonghuXieyi'", LinearLayout.class);
        this.llYonghuXieyiClickView = llYonghuXieyiView;
        llYonghuXieyiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
        View llYinsiXieyiView = Utils.findRequiredView(view, R.id.ll_yinsi_xieyi, "field 'llYinsiXieyi' and method 'onViewClicked'");
        setActivity.llYinsiXieyi = Utils.castView(llYinsiXieyiView, R.id.ll_yinsi_xieyi, "field 'llYinsiXieyi'", LinearLayout.class);
        this.llYinsiXieyiClickView = llYinsiXieyiView;
        llYinsiXieyiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
        View llAboutView = Utils.findRequiredView(view, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        setActivity.llAbout = Utils.castView(llAboutView, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        this.llAboutClickView = llAboutView;
        llAboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
        View llLogoutView = Utils.findRequiredView(view, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
        setActivity.llLogout = Utils.castView(llLogoutView, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        this.llLogoutClickView = llLogoutView;
        llLogoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity setActivity = this.target;
        // target is cleared first, so a second unbind() skips this block and throws below.
        if (setActivity != null) {
            this.target = null;
            setActivity.ivHead = null;
            setActivity.llHead = null;
            setActivity.tvNickname = null;
            setActivity.llNickname = null;
            setActivity.llEditPassword = null;
            setActivity.llEditMobile = null;
            setActivity.llYonghuXieyi = null;
            setActivity.llYinsiXieyi = null;
            setActivity.llAbout = null;
            setActivity.llLogout = null;
            // Setting the listeners to null stops the row views from holding the anonymous
            // listeners, which capture setActivity.
            this.llHeadClickView.setOnClickListener(null);
            this.llHeadClickView = null;
            this.llEditPasswordClickView.setOnClickListener(null);
            this.llEditPasswordClickView = null;
            this.llEditMobileClickView.setOnClickListener(null);
            this.llEditMobileClickView = null;
            this.llYonghuXieyiClickView.setOnClickListener(null);
            this.llYonghuXieyiClickView = null;
            this.llYinsiXieyiClickView.setOnClickListener(null);
            this.llYinsiXieyiClickView = null;
            this.llAboutClickView.setOnClickListener(null);
            this.llAboutClickView = null;
            this.llLogoutClickView.setOnClickListener(null);
            this.llLogoutClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
