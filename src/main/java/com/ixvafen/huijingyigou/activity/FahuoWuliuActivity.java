/*
 * Screen where the store enters the courier company and tracking number for one order and submits
 * them. The order id is read from the intent while the view initialises, and the edit fields are
 * bound by ButterKnife. On submit, both fields are checked in turn. The filled map then goes
 * through JiamiUtil.jiami to HttpUtils.storeOrderChange. On success, the screen posts an update
 * event, shows a toast and closes itself. No presenter is used.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.UpdateSuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The store ships an order: courier company and tracking number for the "orderId" extra, sent as
 * storeOrderChange type 1.
 */
public class FahuoWuliuActivity extends ToolBarActivity {

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    /**
     * Read once from the intent; if the extra is missing it stays null and is sent that way.
     */
    String orderId;

    /**
     * Returns null because the request goes straight through HttpUtils.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "填写发货物流";
    }

    /**
     * Null means no extra button in the toolbar.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fahuowuliu;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_tijiao)
    public void onViewClicked() {
        String company = etCompany.getText().toString();
        String danhao = etDanhao.getText().toString();
        // Company is checked before the number, so with both empty only the company warning
        // appears and nothing is sent.
        if (StringUtil.isEmpty(company)) {
            ToolsUtils.showWarning("请输入物流公司名称");
            return;
        }
        if (StringUtil.isEmpty(danhao)) {
            ToolsUtils.showWarning("请输入物流单号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Type "1" selects shipping among the storeOrderChange operations; it is sent as a string,
        // not a number.
        map.put("type", "1");
        map.put("orderId", orderId);
        map.put("courier_number", danhao);
        map.put("company_name", company);
        // The server call is made only after both checks pass; a failed call leaves the screen
        // open with the input kept.
        HttpUtils.storeOrderChange(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Store order lists reload; the detail screen reloads itself in onResume.
                EventBus.getDefault().post(new UpdateSuccessBean());
                ToolsUtils.showSuccess("已发货");
                // Closes only on success, so the form is not left behind after the order has
                // shipped.
                finishActivity();
            }

            // Adds nothing beyond the base completion handling.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
