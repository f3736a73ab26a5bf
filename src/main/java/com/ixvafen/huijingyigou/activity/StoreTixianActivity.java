/*
 * Runs a withdrawal form: on start it shows the wallet value from the store info fetched for
 * today's date, and a tap on the submit view checks the form and sends it. getData and the submit
 * path call HttpUtils directly with a map passed through JiamiUtil.jiami, so createPresenter
 * returns null and no presenter is used. initAllMembersView sets up the status bar and the
 * collapsing toolbar and then calls getData once. A successful submit shows a success message and
 * closes the screen, while a failed check only shows a warning and sends nothing.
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
import com.ixvafen.huijingyigou.bean.StoreInfoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.DateUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请提现
 */
public class StoreTixianActivity extends ToolBarActivity {
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.ll_head)
    Toolbar llHead;
    @BindView(R.id.tv_jinrishouyi)
    TextView tvJinrishouyi;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_cardno)
    EditText etCardNo;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Created once and reused; reset() clears earlier settings before each init.
     */
    ImmersionBar immersionBar;
    /**
     * Requests store info with the store id and today's date as year-month-day, then writes the
     * wallet value into tvJinrishouyi.
     */
    public void getData(){
        String currentdate = DateUtil.dateToString(new Date(), "yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getmUtil().getMyStoreid());
        map.put("date", currentdate);

        HttpUtils.storeInfoIndex(new SubscriberRes<StoreInfoBean>() {
            @Override
            public void onSuccess(StoreInfoBean model) {
                tvJinrishouyi.setText(model.wallet);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },  JiamiUtil.jiami(map));
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
            if (immersionBar == null) {
                immersionBar = ImmersionBar.with(this);
            }
            // fitsSystemWindows(true) pads the content so that it starts below the status bar.
            immersionBar.reset()
                    .statusBarDarkFont(false)//使用该属性,必须指定状态栏颜色
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.theme_color)
                    .init();
        // Whenever the listener reports the scrim as shown, the content scrim is set to null, so
        // no scrim color is drawn over the collapsed toolbar.
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (shown){
                    coolapsingToolbar.setContentScrim( null);
                }
            }
        });
        // getData runs only here, not in onResume, so the wallet value is not refreshed when the
        // screen comes back.
        getData();



    }







    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shenqingtixian;
    }

    @Override
    protected String provideTitle() {
        return "申请提现";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; every request in this class goes through HttpUtils directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_my_fanhui, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_tixian:
                // The checks run in order and stop at the first failure, whose warning is the only
                // one shown: amount, non-zero amount, name, bank name, card number, phone.
                String money=etMoney.getText().toString();
                String realname=etRealname.getText().toString();
                String cardno=etCardNo.getText().toString();
                String bankname=etBankname.getText().toString();
                String tel=etTel.getText().toString();
                if (StringUtil.isEmpty(money)){
                    ToolsUtils.showWarning("请输入提现金额");
                }else if (Double.valueOf(money)==0){
                    ToolsUtils.showWarning("提现金额必须大于0");
                }else if (StringUtil.isEmpty(realname)){
                    ToolsUtils.showWarning("请输入姓名");
                }else if (StringUtil.isEmpty(bankname)){
                    ToolsUtils.showWarning("请输入银行名称");
                }else if (StringUtil.isEmpty(cardno)){
                    ToolsUtils.showWarning("请输入银行卡号");
                }else if (StringUtil.isEmpty(tel)){
                    ToolsUtils.showWarning("请输入手机号");
                }else {

                    Map<String,Object> map=new HashMap<>();
                    // memberId comes from the logged-in user's info, while getData sends the store
                    // id instead.
                    map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    // The amount is sent as the typed string, not as the parsed number.
                    map.put("amount",money);
                    map.put("trueName",realname);
                    map.put("bank_name",bankname);
                    map.put("account",cardno);
                    map.put("tel",tel);
                    // type always carries the fixed value 3 alongside the entered fields.
                    map.put("type", 3);
                    HttpUtils.storeDoChange(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object model) {
                            // Only a successful response closes the screen. onCompleted adds
                            // nothing beyond the base class, so otherwise the entered values stay
                            // in the form.
                            ToolsUtils.showSuccess("已提交申请");
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    },  JiamiUtil.jiami(map));
                }



                break;
        }
    }
}
