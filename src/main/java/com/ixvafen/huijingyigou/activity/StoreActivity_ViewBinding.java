/*
 * ButterKnife binding for StoreActivity: after the base class binds its own fields, it assigns the
 * header, search, refresh and loading views and wires clicks on the address label and search icon
 * to onViewClicked. unbind clears those fields, removes both click listeners and then calls the
 * base unbind.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;

public class StoreActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    private StoreActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view7f090392;
    private View view7f090160;

    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        // The base binding runs first, so its fields are set before this class assigns its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view7f090392 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, so one tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_sousou, "field 'ivSousou' and method 'onViewClicked'");
        target.ivSousou = Utils.castView(view, R.id.iv_sousou, "field 'ivSousou'", ImageView.class);
        view7f090160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.etSearch = null;
        target.ivSousou = null;
        target.rlHeader = null;
        target.smartLayout = null;
        target.lottieView = null;
        target.llLoading = null;

        // Removing the listeners drops their reference to the activity captured in the
        // constructor.
        view7f090392.setOnClickListener(null);
        view7f090392 = null;
        view7f090160.setOnClickListener(null);
        view7f090160 = null;

        // The base unbind runs last so it clears the fields it bound after this class's fields are
        // released.
        super.unbind();
    }
}
