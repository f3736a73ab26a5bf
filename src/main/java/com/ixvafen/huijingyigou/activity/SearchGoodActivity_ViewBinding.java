/*
 * Binds the search screen's views into a SearchGoodActivity, on top of what
 * MyRecycleViewActivity_ViewBinding binds, and wires the search button. The constructor lets the
 * parent binding run first. It then looks up each required view by id and stores it in the
 * activity's field. unbind() clears those fields and the button's listener, then hands over to the
 * parent's unbind.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.MyRecycleViewActivity_ViewBinding;

public class SearchGoodActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    private SearchGoodActivity target;
    private View tvSearchClickView;

    public SearchGoodActivity_ViewBinding(SearchGoodActivity searchGoodActivity) {
        this(searchGoodActivity, searchGoodActivity.getWindow().getDecorView());
    }

    public SearchGoodActivity_ViewBinding(final SearchGoodActivity searchGoodActivity, View view) {
        super(searchGoodActivity, view);
        this.target = searchGoodActivity;
        searchGoodActivity.llNoNetwork = Utils.findRequiredViewAsType(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        searchGoodActivity.etSearchkey = Utils.findRequiredViewAsType(view, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
        // The same view is both the tvSearch field and the click target, so it is looked up once
        // and then cast. The copy kept in tvSearchClickView lets unbind() detach the listener
        // later.
        View tvSearchView = Utils.findRequiredView(view, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        searchGoodActivity.tvSearch = Utils.castView(tvSearchView, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.tvSearchClickView = tvSearchView;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being dispatched. A fast double tap therefore calls onViewClicked() once.
        tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                searchGoodActivity.onViewClicked();
            }
        });
        searchGoodActivity.smartLayout = Utils.findRequiredViewAsType(view, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        searchGoodActivity.lottieView = Utils.findRequiredViewAsType(view, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
        searchGoodActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchGoodActivity searchGoodActivity = this.target;
        // target is the "still bound" flag and is nulled at the start of this block, so a second
        // unbind() call reaches the IllegalStateException below.
        if (searchGoodActivity != null) {
            this.target = null;
            searchGoodActivity.llNoNetwork = null;
            searchGoodActivity.etSearchkey = null;
            searchGoodActivity.tvSearch = null;
            searchGoodActivity.smartLayout = null;
            searchGoodActivity.lottieView = null;
            searchGoodActivity.llLoading = null;
            this.tvSearchClickView.setOnClickListener(null);
            this.tvSearchClickView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
