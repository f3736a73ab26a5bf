/*
 * Registers an account from a phone number, SMS code and password. Tapping tv_get_code sends the
 * phone number to HttpUtils.sendSmsMessage and, on success, starts a TimeCount tied to that
 * button. Tapping tv_login checks the three inputs and calls HttpUtils.regist, closing the screen
 * on success. Both requests build a key-value map and pass it through JiamiUtil.jiami before
 * sending, and initAllMembersView builds the agreement line with two clickable links that open
 * H5Activity with different type extras.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TimeCount;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends ToolBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_xuan)
    ImageView ivXuan;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;

    /**
     * Created in initAllMembersView and cancelled in onDestroy; it is started only after an SMS
     * request succeeds.
     */
    TimeCount timeCount;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * No presenter is used; both requests go straight through HttpUtils from the click handler.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Bound to tvGetCode, the same view whose taps request a code.
        timeCount = new TimeCount(60000, 1000, tvGetCode);

        //设置协议
        SpanUtils.with(tvXieyi)
                .append("已阅读并同意")
                .append("用户协议")
                .setClickSpan(Color.parseColor("#FF0000"), true, new View.OnClickListener() {
                    // In SpanUtils a span setting applies to the segment appended just before it,
                    // so only the two link texts become red and clickable.
                    @Override
                    public void onClick(View view) {
                        // The first link opens H5Activity with type 2, and the second link below
                        // uses type 1.
                        getContext().startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 2));
                    }
                })
                .append("和")
                .append("隐私政策")
                .setClickSpan(Color.parseColor("#FF0000"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 1));
                    }
                })
                .create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from touching tvGetCode after the activity is destroyed.
        timeCount.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through RegisterActivity_ViewBinding, which also wires the three click targets to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.ll_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code: {
                String phone = etPhone.getText().toString();
                // Only emptiness is checked here; an empty box shows a warning and sends no
                // request.
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                // The countdown is started only inside onSuccess, so a failed send leaves it not
                // running.
                HttpUtils.sendSmsMessage(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object bean) {
                        ToolsUtils.showSuccess("已发送");
                        timeCount.start();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
            }
            case R.id.tv_login: {
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // Checks run in the order phone, code, password and stop at the first empty one.
                // With a phone entered and an empty code, only the code warning shows and the
                // password is never checked.
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning("请输入密码");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                map.put("code", code);
                map.put("password", password);
                // On success a toast is shown and this screen is closed.
                HttpUtils.regist(new SubscriberRes<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        ToolsUtils.showSuccess("注册成功");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
            }
            case R.id.ll_xieyi: {
                break;
            }
        }
    }
}
