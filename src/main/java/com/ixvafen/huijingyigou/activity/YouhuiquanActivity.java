/*
 * Shows the user's coupons in two tabs, unused and expired, and lets the user act on a coupon.
 * initAllMembersView asks the presenter for status "1" and shows the loading popup. Each tab
 * selection or reselection asks for "1" or "2" and shows the popup again. The list arrives through
 * model, which dismisses the popup and replaces the adapter data. Tapping a coupon's action view
 * opens another screen based on the coupon's type, then closes this one.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.YouhuiquanAdapter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.CouponBean;
import com.ixvafen.huijingyigou.presenter.YouhuiquanPresenter;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;

public class YouhuiquanActivity extends ToolBarActivity<YouhuiquanPresenter> implements EntityView<ArrayList<CouponBean>> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Created in initAllMembersView. model dereferences it, so it must exist by the time any
     * result is delivered.
     */
    YouhuiquanAdapter youhuiquanAdapter;
    @Override
    public YouhuiquanPresenter createPresenter() {
        return new YouhuiquanPresenter();
    }


    /**
     * Receives one page of coupons for the currently requested status. An empty list installs the
     * empty layout at once. A null list throws on size(). The data swap itself waits 300 ms, on a
     * Handler bound to the calling thread's looper.
     */
    @Override
    public void model(ArrayList<CouponBean> data) {
        if (data.size() == 0) {
            youhuiquanAdapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup is dismissed inside the delayed runnable, so it stays up for at least
                // 300 ms after data arrives and disappears together with the new list.
                loadingPopupView.dismiss();
                youhuiquanAdapter.setNewInstance(data);
            }
        }, 300);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_youhuiquan;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // "1" is the same code the first tab sends. The first tab added to an empty TabLayout
        // becomes selected, so the initial list matches the tab shown.
        presenter.getData("1");
        loadingPopupView.show();
        youhuiquanAdapter = new YouhuiquanAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(youhuiquanAdapter);
        // Only taps on tv_lijishiyong reach the listener below; taps elsewhere on a row are
        // ignored.
        youhuiquanAdapter.addChildClickViewIds(R.id.tv_lijishiyong);
        youhuiquanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, so it always refers to the coupons
                // of the last loaded tab.
                CouponBean couponBean = youhuiquanAdapter.getData().get(position);
                // Type "1" opens VipActivity. Type "2" restarts MainActivity on index 1. Any other
                // type does nothing and this screen stays open.
                if("1".equals(couponBean.type)){
                    startActivity(VipActivity.class);
                    finishActivity();
                }else if("2".equals(couponBean.type)){
                    // The existing MainActivity is finished through its static reference before a
                    // fresh one is started with the "index" extra set to 1.
                    MainActivity.mainActivity.finish();
                    startActivity(new Intent(getContext(),MainActivity.class).putExtra("index",1));
                    finishActivity();
                }
            }
        });

        // These labels double as keys: both listener methods compare tab text against them, so
        // renaming a tab means changing those comparisons too.
        tabLayout.addTab(tabLayout.newTab().setText("未使用"));
        tabLayout.addTab(tabLayout.newTab().setText("已过期"));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                loadingPopupView.show();
                if ("未使用".equals(text)) {
                    presenter.getData("1");
                }else if("已过期".equals(text)){
                    presenter.getData("2");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab sends the same request again, which acts as a refresh of
            // that list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                loadingPopupView.show();
                if ("未使用".equals(text)) {
                    presenter.getData("1");
                }else if("已过期".equals(text)){
                    presenter.getData("2");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns; tabLayout and recycleView stay null
        // until then.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "优惠券";

    }

    @Override
    protected String provideButton() {
        return null;
    }
}
