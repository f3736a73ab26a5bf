/*
 * A toolbar screen with a fixed title and layout. It binds four text views that nothing here fills
 * in, and its one button simply closes the screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;

public class PaySuccessActivity extends ToolBarActivity {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pay_mothod)
    TextView tvPayMothod;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_view_order)
    TextView tvViewOrder;

    /**
     * Adds nothing to the base setup; the bound order number, method, time and amount views keep
     * whatever the layout gives them.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected String provideTitle() {
        return "支付成功";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_succcess;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The "view order" button only finishes this screen; it opens no order screen itself.
     */
    @OnClick(R.id.tv_view_order)
    public void onViewClicked() {
        finishActivity();
    }
}
