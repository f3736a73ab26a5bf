/*
 * Confirmation screen shown after a submission. An intent "type" of 0, which is also the default
 * when the extra is missing, shows "提交成功"; any other value shows "入驻申请已提交". The submit button is
 * hidden in both cases. Its click handler opens MendianRuzhuActivity and finishes this screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;

public class TijiaoChenggongActivity extends ToolBarActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    Integer type;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        type = getIntent().getIntExtra("type", 0);
        // Both branches hide tvSubmit, so only the status text differs between the two types.
        if (type == 0) {
            tvStatus.setText("提交成功");
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvStatus.setText("入驻申请已提交");
            tvSubmit.setVisibility(View.GONE);
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "提交成功";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tijiaochenggong;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        startActivity(MendianRuzhuActivity.class);
        finishActivity();
    }
}
