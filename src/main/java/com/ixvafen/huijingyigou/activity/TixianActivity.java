/*
 * Withdrawal request screen. Setup styles the status bar, removes the collapsing toolbar's content
 * scrim whenever scrims are shown, and loads the member's wallet value into the header text. The
 * withdraw button checks the amount and the personal and bank fields in a fixed order and warns
 * about the first problem. Once every field passes, it sends one doChange request and finishes the
 * screen on success. The back icon closes the screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

import java.util.HashMap;
import java.util.Map;

public class TixianActivity extends ToolBarActivity {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_jinrishouyi)
    TextView tvJinrishouyi;
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.ll_head)
    Toolbar llHead;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_cardno)
    EditText etCardNo;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    /**
     * Created once and reused; reset() clears any earlier settings before the new ones are applied
     * with init().
     */
    ImmersionBar immersionBar;

    /**
     * Fetches the member record from the index endpoint and shows its wallet field as text in
     * tvJinrishouyi.
     */
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                tvJinrishouyi.setText(data.wallet);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (immersionBar == null)
            immersionBar = ImmersionBar.with(this);
        immersionBar.reset()
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme_color)
                .init();
        // Each time the scrims are shown, the content scrim is set to null, so no scrim overlay
        // remains over the collapsed toolbar.
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (shown) {
                    coolapsingToolbar.setContentScrim(null);
                }
            }
        });
        getData();
    }



    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "申请提现";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shenqingtixian;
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

    @OnClick({R.id.iv_my_fanhui, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_tixian:
                String money = etMoney.getText().toString();
                String realname = etRealname.getText().toString();
                String cardno = etCardNo.getText().toString();
                String card_bank = etBankname.getText().toString();
                String tel = etTel.getText().toString();
                String cardNumber = etCardNumber.getText().toString();
                // The checks run in the order amount, name, phone, ID number, card number, bank
                // name, and only the first failing one is shown; an amount such as "0" or "0.00"
                // parses to 0.0 and is rejected.
                if (StringUtil.isEmpty(money)) {
                    ToolsUtils.showWarning("请输入提现金额");
                } else if (Double.valueOf(money)==0) {
                    ToolsUtils.showWarning("提现金额必须大于0");
                } else if (StringUtil.isEmpty(realname)) {
                    ToolsUtils.showWarning("请输入姓名");
                } else if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showWarning("请输入手机号");
                }else if (StringUtil.isEmpty(cardNumber)) {
                    ToolsUtils.showWarning("请输入身份证号");
                } else if (StringUtil.isEmpty(cardno)) {
                    ToolsUtils.showWarning("请输入银行卡号");
                } else if (StringUtil.isEmpty(card_bank)) {
                    ToolsUtils.showWarning("请输入银行名称");
                } else {
                    // Amount and the other fields are sent as the raw strings typed, not as parsed
                    // numbers.
                    Map<String, Object> params = new HashMap<>();
                    params.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    params.put("amount", money);
                    params.put("trueName", realname);
                    params.put("bank_name", card_bank);
                    params.put("account", cardno);
                    params.put("tel", tel);
                    params.put("card_number", cardNumber);
                    params.put("type", 5);
                    HttpUtils.doChange(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object data) {
                            ToolsUtils.showSuccess("已提交申请");
                            // finishActivity runs only inside onSuccess, so the screen and its
                            // input stay open unless the request succeeds.
                            finishActivity();
                        }
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(params));
                }
                break;
        }
    }
}
