/*
 * Shows the member's points total and, under it, a points list supplied by JifenFragment. The
 * total comes from the user info stored in BaseApp, so it is as current as the last stored login
 * data and is not fetched here. The fragment goes into fl_content only when the container is still
 * empty.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.fragment.JifenFragment;

/**
 * 积分明细: the member's current points (from the stored LoginBean) above one JifenFragment
 * listing every points record.
 */
public class JifenActivity extends ToolBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tv_point)
    TextView tvPoint;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen;
    }

    @Override
    protected String provideTitle() {
        return "积分明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Returns null because the list loading belongs to the fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String point = BaseApp.getmUtil().getUserinfo().point;
        // A missing point value shows as "0" instead of being passed to setText as null.
        tvPoint.setText(point == null ? "0" : point);
        // Added once; after a recreation the restored fragment is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // An empty type asks for every kind of record.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, JifenFragment.getInstance(""))
                    .commitAllowingStateLoss();
        }
    }
}
