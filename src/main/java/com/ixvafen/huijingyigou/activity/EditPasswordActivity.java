/*
 * Lets the signed-in user change the login password with an SMS code. Tapping get-code sends the
 * typed phone number to HttpUtils.sendSmsMessage and starts a countdown on that button only if the
 * request succeeds. Tapping confirm checks the fields in a fixed order and stops at the first
 * failure with a warning. It then sends the stored memberId, the new password, the code and type 2
 * to HttpUtils.doChange and closes the screen on success. Both request maps pass through
 * JiamiUtil.jiami before sending, and no presenter is used. The countdown is created in
 * initAllMembersView and cancelled in onDestroy.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TimeCount;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

// 修改密码
public class EditPasswordActivity extends ToolBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;

    /**
     * Created in initAllMembersView. onDestroy calls cancel on it without a null check, so it must
     * have been created by then.
     */
    TimeCount timeCount;

    @Override
    protected String provideTitle() {
        return "修改登录密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_password;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter, and both requests go straight through HttpUtils.
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Runs for 60000 ms with a tick every 1000 ms, which is 60 ticks over one minute, and is
        // tied to the get-code view.
        timeCount = new TimeCount(60000, 1000, tvGetCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from running on after the screen is gone.
        timeCount.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String tel = etPhone.getText().toString();
                // Only emptiness is checked, so any non-empty text is sent as the phone number.
                if(StringUtil.isEmpty(tel)){
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("tel", tel);
                // The countdown starts only in onSuccess, so a failed request does not start it.
                HttpUtils.sendSmsMessage(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        timeCount.start();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(params));
                break;
            case R.id.tv_queding:
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String password1 = etPassword1.getText().toString();
                // The checks run in order, and the first failure shows its own warning and
                // returns. For example, with phone and code filled and passwords "abc" and "abd",
                // all four emptiness checks pass and the mismatch warning stops the submit.
                if(StringUtil.isEmpty(phone)){
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if(StringUtil.isEmpty(code)){
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                if(StringUtil.isEmpty(password)){
                    ToolsUtils.showWarning("请输入新密码");
                    return;
                }
                if(StringUtil.isEmpty(password1)){
                    ToolsUtils.showWarning("请确定新密码");
                    return;
                }
                // String.equals is exact and case-sensitive, so "Abc" and "abc" count as
                // different.
                if(!password.equals(password1)){
                    ToolsUtils.showWarning("两次密码输入不一致");
                    return;
                }

                Map<String, Object> changeParams = new HashMap<>();
                // The account is identified by the stored memberId. The phone typed on this screen
                // is only checked for emptiness and is not part of this request.
                changeParams.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                changeParams.put("password", password);
                changeParams.put("code", code);
                changeParams.put("type", 2);
                HttpUtils.doChange(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToolsUtils.showSuccess("设置成功");
                        // The screen closes only after a successful change. On failure it stays
                        // open with the inputs kept.
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(changeParams));
                break;
        }
    }
}
