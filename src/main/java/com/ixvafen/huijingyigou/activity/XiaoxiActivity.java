/*
 * Shows a refreshable vertical list of XiaoxiBean items through MySwipeRefreshActivity's provide
 * hooks. XiaoxiPresenter supplies the data and XiaoxiAdapter renders the rows. Tapping a row opens
 * H5Activity with that row's bean.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.XiaoxiAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.XiaoxiBean;
import com.ixvafen.huijingyigou.presenter.XiaoxiPresenter;

/**
 * 系统消息
 * class XiaoxiActivity
 */
public class XiaoxiActivity extends MySwipeRefreshActivity<XiaoxiPresenter, XiaoxiAdapter, XiaoxiBean> {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // adapter must be non-null here, so it has to be created by the super call above through
        // provideAdapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data list, so the bean is the row that
                // was tapped.
                XiaoxiBean xiaoxiBean = (XiaoxiBean) adapter.getData().get(position);
                // Passes type 4 and the bean as extras; because it is put in an Intent, XiaoxiBean
                // must be Serializable or Parcelable.
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",4).putExtra("xiaoxiBean",xiaoxiBean));

            }
        });
    }

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected XiaoxiAdapter provideAdapter() {
        return new XiaoxiAdapter();
    }

    @Override
    public XiaoxiPresenter createPresenter() {
        return new XiaoxiPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

}
