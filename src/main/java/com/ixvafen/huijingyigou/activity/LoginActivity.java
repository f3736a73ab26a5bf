/*
 * Login screen with three modes held in one field: password login, SMS-code login and password
 * reset. setMode is the only place that switches the visible rows, texts and tab colours. One
 * click handler reads the current mode to decide which fields to check and which request to send.
 * Both login requests share one subscriber that stores the returned LoginBean and opens
 * MainActivity. A reset returns to password login instead. A TimeCount on the get-code button runs
 * only after a successful SMS send and is cancelled in onDestroy.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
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

/**
 * Login by password or by SMS code, chosen with two tabs, plus a 忘记密码 mode that resets the
 * password and then returns to password login. No presenter; requests go straight through
 * HttpUtils.
 */
public class LoginActivity extends ToolBarActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_tab_password)
    TextView tvTabPassword;
    @BindView(R.id.tv_tab_code)
    TextView tvTabCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * 0 password login, 1 SMS code login, 2 forgotten password (reset by SMS code).
     */
    int mode = 0;
    /**
     * Created in initAllMembersView and cancelled in onDestroy.
     */
    TimeCount timeCount;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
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

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Sixty seconds in total with one-second ticks, which gives 60 steps on tvGetCode.
        timeCount = new TimeCount(60000, 1000, tvGetCode);
        // Puts the views into their password-login state; the layout's own defaults are not relied
        // on.
        setMode(0);

        //设置协议
        SpanUtils.with(tvXieyi)
                .append("登录即表示同意")
                .append("用户协议")
                .setClickSpan(Color.parseColor("#FF0000"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // Cancels a countdown that may still be running, so it does not keep updating the button
        // after the screen is gone.
        timeCount.cancel();
    }

    /**
     * Shows the fields of one mode: the code row in modes 1 and 2, the password row in modes 0
     * and 2, and the tabs only outside the reset mode.
     */
    void setMode(int mode) {
        // The field is updated first because the click handler reads it later to choose checks and
        // requests.
        this.mode = mode;
        llTab.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        tvTitle.setText(mode == 2 ? "忘记密码" : "欢迎登录");
        // Exactly one tab is highlighted in modes 0 and 1; in mode 2 both are grey, but the tab
        // row is hidden anyway.
        tvTabPassword.setTextColor(ContextCompat.getColor(this, mode == 0 ? R.color.theme_color : R.color.theme_black9));
        tvTabCode.setTextColor(ContextCompat.getColor(this, mode == 1 ? R.color.theme_color : R.color.theme_black9));
        // Mode 0 shows only the password row, mode 1 only the code row, and mode 2 shows both rows
        // for the code and the new password.
        llCode.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        llPassword.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        etPassword.setHint(mode == 2 ? "请输入新密码" : "请输入密码");
        tvLogin.setText(mode == 2 ? "确定" : "登录");
        tvForget.setText(mode == 2 ? "返回登录" : "忘记密码");
    }

    /**
     * Both login requests answer a LoginBean: it is stored, then the main screen replaces this
     * one.
     */
    SubscriberRes<LoginBean> loginSubscriber() {
        // A new subscriber for each request, so two requests never share one instance.
        return new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                ToolsUtils.showSuccess("登录成功");
                // The user info is stored before MainActivity starts, so the next screen already
                // finds it.
                BaseApp.getmUtil().setUserInfo(bean);
                startActivity(MainActivity.class);
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
    }

    @OnClick({R.id.tv_tab_password, R.id.tv_tab_code, R.id.tv_get_code, R.id.tv_login, R.id.tv_forget, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_password:
                setMode(0);
                break;
            case R.id.tv_tab_code:
                setMode(1);
                break;
            case R.id.tv_forget:
                // Toggles between reset and password login; from SMS login it goes to reset, and
                // leaving reset always returns to mode 0.
                setMode(mode == 2 ? 0 : 2);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            // Sending a code checks only the phone, and it is the same request in modes 1 and 2.
            case R.id.tv_get_code: {
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                HttpUtils.sendSmsMessage(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        ToolsUtils.showSuccess("已发送");
                        // The countdown starts only after a successful send.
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
                // All three fields are read in every mode; which of them count depends on the
                // checks below.
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // The first empty field of the current mode stops the request with its warning.
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                // Mode 0 skips the code check and mode 1 skips the password check; mode 2 needs
                // both, so an empty code in mode 2 stops here.
                if (mode != 0 && StringUtil.isEmpty(code)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                if (mode != 1 && StringUtil.isEmpty(password)) {
                    ToolsUtils.showWarning(mode == 2 ? "请输入新密码" : "请输入密码");
                    return;
                }
                // The phone is always sent, and each mode adds its own fields before the map goes
                // through JiamiUtil.jiami.
                Map<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                if (mode == 0) {
                    map.put("password", password);
                    HttpUtils.login(loginSubscriber(), JiamiUtil.jiami(map));
                } else if (mode == 1) {
                    map.put("code", code);
                    HttpUtils.codelogin(loginSubscriber(), JiamiUtil.jiami(map));
                } else {
                    map.put("code", code);
                    map.put("password", password);
                    // A reset does not log in; it only reports success and switches the form back.
                    HttpUtils.resetpass(new SubscriberRes<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            ToolsUtils.showSuccess("密码已重置");
                            // Back to password login with the phone kept and the new password
                            // cleared.
                            etCode.setText("");
                            etPassword.setText("");
                            setMode(0);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
                break;
            }
        }
    }
}
