/*
 * Shows one after-sales refund order and lets the user act on it. The order id comes from the
 * launching intent under "orderId". Each onResume asks OrderDetailPresenter to load that order.
 * The loaded OrderInfoBean arrives in model, the EntityView callback, which fills the store,
 * refund, courier, status and payment views. Two tappable views, bound by ButterKnife in onCreate,
 * do the rest: one opens TuihuowuliuActivity to enter a return tracking number, and the other,
 * after a confirm popup, sends a withdraw request whose success posts a SuccessBean and closes the
 * screen.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.ConfirmOrderGoodAdapter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.OrderInfoBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.presenter.OrderDetailPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderRefundDetailActivity extends ToolBarActivity<OrderDetailPresenter> implements EntityView<OrderInfoBean> {
    /**
     * Order id from the launching intent, null if the extra is absent; it is passed unchanged to
     * the presenter, the tracking screen and the withdraw request.
     */
    String orderId;
    OrderInfoBean orderInfoBean;
    /**
     * Lists the order's products; created empty in initAllMembersView and refilled by each model
     * call.
     */
    ConfirmOrderGoodAdapter confirmOrderGoodAdapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_shouhou_status)
    TextView tvShouhouStatus;
    @BindView(R.id.tv_shouhou_desc)
    TextView tvShouhouDesc;
    @BindView(R.id.tv_shouhou_time)
    TextView tvShouhouTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_tianxiedanhao)
    TextView tvTianxiedanhao;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_kuaidi_name)
    TextView tvKuaidiName;
    @BindView(R.id.ll_kuaidi_name)
    LinearLayout llKuaidiName;
    @BindView(R.id.tv_kuaidi_num)
    TextView tvKuaidiNum;
    @BindView(R.id.ll_kuaidi_num)
    LinearLayout llKuaidiNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_chexiaoshenqing)
    TextView tvChexiaoshenqing;
    @BindView(R.id.ll_youji_info)
    LinearLayout llYoujiInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_chexiao)
    LinearLayout llChexiao;
    @BindView(R.id.tv_refund_kuaidi)
    TextView tvRefundKuaidi;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        // The adapter is attached before any data arrives, so the list stays empty until model
        // supplies products.
        confirmOrderGoodAdapter = new ConfirmOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmOrderGoodAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not once at creation, means coming back from
        // TuihuowuliuActivity requests the order again, so a newly entered return tracking number
        // shows up.
        presenter.getData(orderId);
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Fills the screen from one loaded order. Each branch below sets only the views it names, so a
     * refund_status or pay_method outside "1" to "4" leaves those views as an earlier call or the
     * layout left them.
     */
    @Override
    public void model(OrderInfoBean entity) {
        orderInfoBean = entity;
        // Replaces the whole product list with entity.products.
        confirmOrderGoodAdapter.setNewInstance(entity.products);
        tvName.setText(entity.store.store_name);
        tvTel.setText(entity.tel);
        tvAddress.setText(entity.store.location);
        // With no return tracking number the row shows a prompt to fill one in; otherwise company
        // and number are joined by one space, e.g. company "A" and number "123" give "A 123".
        if(StringUtil.isEmpty(entity.refund_courier_number)){
            tvRefundKuaidi.setText("退货单号 点击填写物流单号");
        }else{
            tvRefundKuaidi.setText(entity.refund_company_name+" "+entity.refund_courier_number);

        }
        // The outbound courier rows appear only when courier_number is non-empty, and both rows
        // are always hidden or shown together.
        if(StringUtil.isEmpty(entity.courier_number)){
            llKuaidiName.setVisibility(View.GONE);
            llKuaidiNum.setVisibility(View.GONE);
        }else{
            llKuaidiName.setVisibility(View.VISIBLE);
            llKuaidiNum.setVisibility(View.VISIBLE);
            tvKuaidiName.setText(entity.company_name);
            tvKuaidiNum.setText(entity.courier_number);
        }

        // The value is shown as received with a yuan sign in front, e.g. "12.50" becomes "¥12.50".
        tvMoney.setText("¥"+entity.refund_amount);
        tvLiuyan.setText(entity.leave_word);


        // refund_status "1" (under review) is the only branch that shows the withdraw row, so
        // withdrawing is offered only before the seller has decided.
        if("1".equals(entity.refund_status)){
            //审核中
            tvShouhouStatus.setText("审核中");
            tvShouhouDesc.setText("商家正在审核中，请耐心等待");
            tvShouhouTime.setText("2018-03-01  14:04:25");

            llYoujiInfo.setVisibility(View.GONE);
            llChexiao.setVisibility(View.VISIBLE);
        }else if("2".equals(entity.refund_status)){
            //售后中
            tvShouhouStatus.setText("售后中");
            tvShouhouTime.setText("2018-03-01  14:04:25");

            llChexiao.setVisibility(View.GONE);
            // In status "2" the mailing info block appears only for refund_type "2" (return and
            // refund), where goods must be sent back; refund-only type "1" hides it, and any other
            // type leaves the block and description unchanged.
            if("1".equals(entity.refund_type)){
                //仅退款
                llYoujiInfo.setVisibility(View.GONE);
                tvShouhouDesc.setText("商家同意退款");
            }else if("2".equals(entity.refund_type)){
                //退货退款
                llYoujiInfo.setVisibility(View.VISIBLE);
                tvShouhouDesc.setText("商家同意退款，请尽快邮寄");

            }
        }else if("3".equals(entity.refund_status)){
            //拒绝售后
            tvShouhouStatus.setText("拒绝售后");
            tvShouhouDesc.setText("商家已拒绝，请联系商家");
            tvShouhouTime.setText("2018-03-01  14:04:25");

            // Rejected ("3") and completed ("4") both hide the mailing and withdraw rows, leaving
            // the user nothing to act on.
            llYoujiInfo.setVisibility(View.GONE);
            llChexiao.setVisibility(View.GONE);
        }else if("4".equals(entity.refund_status)){
            //完成
            tvShouhouStatus.setText("已完成");
            tvShouhouDesc.setText("退款成功");
            tvShouhouTime.setText("2018-03-01  14:04:25");

            llYoujiInfo.setVisibility(View.GONE);
            llChexiao.setVisibility(View.GONE);
        }

        // pay_method codes map to balance ("1"), WeChat Pay ("2"), Alipay ("3") and corporate
        // transfer ("4").
        if("1".equals(entity.pay_method)){
            tvPayType.setText("余额支付");
        }else if("2".equals(entity.pay_method)){
            tvPayType.setText("微信支付");

        }else if("3".equals(entity.pay_method)){
            tvPayType.setText("支付宝支付");

        }else if("4".equals(entity.pay_method)){
            tvPayType.setText("企业对公支付");

        }

        tvOrderNum.setText(entity.order_number);
        tvTime.setText(entity.create_time);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_shouhou_detail;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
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


    /**
     * Both tappable views route here, and the handler tells them apart by the clicked view's id.
     */
    @OnClick({R.id.tv_tianxiedanhao, R.id.tv_chexiaoshenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tianxiedanhao:
                // Only the orderId is handed over; no result is read back, and the reload in
                // onResume picks up any change.
                startActivity(new Intent(getContext(),TuihuowuliuActivity.class).putExtra("orderId",orderId));
                break;
            case R.id.tv_chexiaoshenqing:
                // The popup opens only when ClickUtil.canClick returns true; otherwise the tap is
                // ignored.
                if(ClickUtil.canClick()){
                    ConfirmPopupView popupView=new ConfirmPopupView(getContext());
                    popupView.setTitleContent("提示","确定撤销售后吗？","");
                    popupView.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The dialog closes before the request starts, so after a failed
                            // request no dialog remains and the screen stays open.
                            popupView.dismiss();
                            Map<String,Object> params=new HashMap<>();
                            params.put("orderId",orderId);
                            // type 7 is the value this withdraw request sends to orderChange; the
                            // whole map goes through JiamiUtil.jiami before sending.
                            params.put("type",7);
                            HttpUtils.orderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object entity) {
                                    // The SuccessBean goes to EventBus subscribers elsewhere
                                    // before this screen finishes.
                                    EventBus.getDefault().post(new SuccessBean());
                                    ToolsUtils.showSuccess("撤销成功");
                                    finishActivity();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(params));
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            popupView.dismiss();
                        }
                    });
                    // The popup is built and given its listeners first, because both listeners
                    // dismiss it; it is then shown through XPopup.Builder as a custom view.
                    new XPopup.Builder(getContext())
                            .asCustom(popupView).show();

                }

                break;
        }
    }
}
