/*
 * Screen for entering return shipping details of an order. It reads the order id from the
 * launching intent and shows the stored user's phone. When the submit text is tapped, it checks
 * that the tracking number, company and description are filled in, then posts them with the order
 * id through HttpUtils.orderChange. A successful response shows a confirmation and closes the
 * screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.widget.EditText;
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
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class TuihuowuliuActivity extends ToolBarActivity {

    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    /**
     * Taken from the "orderId" intent extra; it is null when the launcher left the extra out, and
     * it is sent as is.
     */
    String orderId;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "填写退货物流";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuihuowuliu;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        // For display only; the phone shown here is not part of the submitted data.
        tvTel.setText(BaseApp.getmUtil().getUserinfo().tel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_tijiao)
    public void onViewClicked() {
        String danhao = etDanhao.getText().toString();
        String company = etCompany.getText().toString();
        String desc = etDesc.getText().toString();
        // The fields are checked in the order tracking number, company, description; the first one
        // StringUtil.isEmpty flags shows its warning and stops the submit.
        if (StringUtil.isEmpty(danhao)) {
            ToolsUtils.showWarning("请输入物流单号");
           return;
        }
        if (StringUtil.isEmpty(company)) {
            ToolsUtils.showWarning("请输入物流公司名称");
            return;
        }
        if (StringUtil.isEmpty(desc)) {
            ToolsUtils.showWarning("请补充描述");
            return;
        }

        // The request carries the fixed type 6, the order id, the three entered texts and an empty
        // refund_images value, and goes through JiamiUtil.jiami before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("type",6);
        map.put("orderId",orderId);
        map.put("refund_courier_number",danhao);
        map.put("refund_company_name",company);
        map.put("refund_word",desc);
        map.put("refund_images","");
        HttpUtils.orderChange(new SubscriberRes() {
            @Override
            public void onSuccess(Object result) {
                // Only success closes the screen; nothing here runs on failure, so the entered
                // text stays for another try.
                ToolsUtils.showSuccess("已提交");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
