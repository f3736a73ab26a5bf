/*
 * Lets the user pick items from an order for after-sales service, choose a refund type and reason,
 * and submit the request. The order id and a JSON array of GoodBean come in through the Intent,
 * are parsed once in initAllMembersView, and fill a checkable list. Each tap on a row recomputes
 * the displayed total. The popup choice sets the shared refund_type field, and the submit handler
 * reads it together with the checked rows and the two text fields to build the request map.
 */
package com.ixvafen.huijingyigou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.ShouhouGoodAdapter;
import com.ixvafen.huijingyigou.base.BasePresenter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.TypePopup;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyShoushouActivity extends ToolBarActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_tuikuanfangshi)
    RelativeLayout rlTuikuanfangshi;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    /**
     * Holds the only copy of the selectable rows after setNewInstance; both the total and the
     * submitted infoIds are read back from its data.
     */
    ShouhouGoodAdapter shouhouGoodAdapter;

    List<GoodBean> goodBeanList;
    String goodListJson;
    String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        orderId = getIntent().getStringExtra("orderId");
        goodListJson= getIntent().getStringExtra("goodListJson");
        // goodListJson is expected to be a JSON array of GoodBean; the TypeToken keeps the generic
        // List type so Gson builds GoodBean elements.
        goodBeanList = new Gson().fromJson(goodListJson,new TypeToken<List<GoodBean>>(){}.getType());

        shouhouGoodAdapter = new ShouhouGoodAdapter();
        recycleView.setLayoutManager( new LinearLayoutManager(getContext()));
        recycleView.setAdapter(shouhouGoodAdapter);

        shouhouGoodAdapter.setNewInstance(goodBeanList);
        shouhouGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped row's isChecked and then redraws only that row.
                if(shouhouGoodAdapter.getData().get(position).isChecked){
                    shouhouGoodAdapter.getData().get(position).isChecked = false;
                }else{
                    shouhouGoodAdapter.getData().get(position).isChecked = true;
                }

                shouhouGoodAdapter.notifyItemChanged(position);

                // The total is rebuilt from every checked row on each tap rather than adjusted by
                // the tapped row, so it always matches the current selection. For example, checked
                // rows with sell_price "12.5" × num "2" and "3.333" × num "1" give 28.333, shown
                // as "¥28.33".
                double money = 0;
                for (int i = 0; i < shouhouGoodAdapter.getData().size(); i++) {
                    if(shouhouGoodAdapter.getData().get(i).isChecked){
                        money = money + Double.valueOf(shouhouGoodAdapter.getData().get(i).sell_price)*Integer.valueOf(shouhouGoodAdapter.getData().get(i).num);
                    }
                }
                // doubleValue drops trailing zeros, so a total of 30 is shown as "¥30.0", not
                // "¥30.00".
                tvMoney.setText("¥" + new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());//保留两位小数，并四舍五入
            }
        });
    }

    /**
     * Stays null until a popup label is chosen. "2" is stored for one label and "1" for the other.
     * Any other label leaves the previous value unchanged.
     */
    String refund_type;

    @OnClick({R.id.rl_tuikuanfangshi, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tuikuanfangshi:
                if (ClickUtil.canClick()) {
                    TypePopup typePopup = new TypePopup(getContext());
                    new XPopup.Builder(getContext())
                            .asCustom(typePopup).show();
                    // The listener is attached after show(), and it updates both the visible label
                    // and refund_type, which submission checks.
                    typePopup.setSelectTypeListener(new TypePopup.SelectTypeListener() {
                        @Override
                        public void click(String label) {
                            tvReason.setText(label);
                            if ("退货退款".equals(label)) {
                                refund_type = "2";
                            } else if ("退款".equals(label)) {
                                refund_type = "1";
                            }
                        }
                    });
                }

                break;
            case R.id.tv_tijiao:
                String reason = etReason.getText().toString();
                String desc = etDesc.getText().toString();

                // Submission sends the infoId of each checked row, not the row position.
                List<String> listGoodsid = new ArrayList<>();
                for (GoodBean goodBean : shouhouGoodAdapter.getData()) {
                    if (goodBean.isChecked ){
                        listGoodsid.add(goodBean.infoId);
                    }
                }

                // The checks run in order: at least one row, then refund type, then reason. Only
                // the first failing check shows a warning, and nothing is sent.
                if(listGoodsid.size() == 0){
                    ToolsUtils.showWarning("请至少选择一种商品");
                }else if(StringUtil.isEmpty(refund_type)){
                    ToolsUtils.showWarning("请选择退款方式");
                }else if (StringUtil.isEmpty(refund_type)) {
                    ToolsUtils.showWarning("请选择退款方式");
                } else if (StringUtil.isEmpty(reason)) {
                    ToolsUtils.showWarning("请输入退款原因");
                } else {
                    Map<String, Object> param = new HashMap<>();
                    // type is always 1 from this screen.
                    param.put("type",1);
                    param.put("orderId", orderId);
                    param.put("refund_type",refund_type);
                    param.put("refund_reason",reason);
                    // refund_word is added only when the description is non-empty; otherwise the
                    // key is left out entirely.
                    if(!StringUtil.isEmpty(desc)){
                        param.put("refund_word",desc);
                    }
                    param.put("infoIds", TextUtil.listToString(listGoodsid));
                    HttpUtils.orderChange(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object data) {
                            ToolsUtils.showSuccess("已提交");
                            // Posts a SuccessBean on the default EventBus so that any subscribers
                            // can react before this screen closes.
                            EventBus.getDefault().post(new SuccessBean());
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(param));
                }

                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "申请售后";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shenqingshouhou;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
