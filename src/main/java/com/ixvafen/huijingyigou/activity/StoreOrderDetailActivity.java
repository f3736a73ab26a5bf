/*
 * Shows a store-side order detail screen and lets staff act on the order. The orderId extra is
 * read in initAllMembersView, and the order is fetched through StoreOrderDetailPresenter on every
 * onResume, so the fetch relies on orderId having been read by then. The result arrives in
 * model(), which picks the after-sale panel or the normal header from order_status, then sets
 * labels, logistics rows, both product lists and which of six action buttons are visible. Each
 * action button except ship-done opens a confirmation popup. On confirm it sends a numeric type
 * code with orderId through HttpUtils.storeOrderChange, then on success reloads the order and
 * posts UpdateSuccessBean on EventBus.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.StoreOrderDetailGoodAdapter;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.OrderInfoBean;
import com.ixvafen.huijingyigou.bean.UpdateSuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.QuedingTuikuanPopup;
import com.ixvafen.huijingyigou.presenter.StoreOrderDetailPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:门店-订单详情
 */
public class StoreOrderDetailActivity extends ToolBarActivity<StoreOrderDetailPresenter> implements EntityView<OrderInfoBean> {

    @BindView(R.id.tv_dingdanxinxi)
    TextView tvDingdanxinxi;
    @BindView(R.id.tv_peisong_type)
    TextView tvPeisongType;
    @BindView(R.id.tv_wuliu_company)
    TextView tvWuliuCompany;
    @BindView(R.id.tv_wuliu_no)
    TextView tvWuliuNo;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_person_tel)
    TextView tvPersonTel;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_order_numer)
    TextView tvOrderNumer;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * The fields from here to tvWuliuNoShouhou are written only in the after-sale branch of
     * model(), when order_status is "5".
     */
    @BindView(R.id.tv_type_shouhou)
    TextView tvTypeShouhou;
    @BindView(R.id.tv_danhao_shouhou)
    TextView tvDanhaoShouhou;
    @BindView(R.id.tv_order_status_shouhou)
    TextView tvOrderStatusShouhou;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_tuikuan_money)
    TextView tvTuikuanMoney;
    @BindView(R.id.tv_tuikuan_reason)
    TextView tvTuikuanReason;
    @BindView(R.id.ll_wuliu_info_shouhou)
    LinearLayout llWuliuInfoShouhou;
    @BindView(R.id.tv_beizhu_shouhou)
    TextView tvBeizhuShouhou;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_wuliu_company_shouhou)
    TextView tvWuliuCompanyShouhou;
    @BindView(R.id.tv_wuliu_no_shouhou)
    TextView tvWuliuNoShouhou;
    /**
     * Shared by both branches of model(): it is shown for mail orders (order_type "1") in
     * after-sale, awaiting-receipt and completed states, and hidden otherwise.
     */
    @BindView(R.id.ll_wuliu_info)
    LinearLayout llWuliuInfo;
    /**
     * Lists bean.products, while recycleViewGoodShouhou lists bean.refund_products; model() fills
     * both on every call whichever branch runs.
     */
    @BindView(R.id.recycle_view_good)
    RecyclerView recycleViewGood;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_yuji_price)
    TextView tvYujiPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view_good_shouhou)
    RecyclerView recycleViewGoodShouhou;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the "orderId" Intent extra, or null if the extra is absent. It is passed to every
     * presenter fetch, to FahuoWuliuActivity and to every storeOrderChange request.
     */
    String orderId;
    /**
     * From here to tvTongyi are the six action buttons. model() sets their visibility for each
     * status it handles, and onViewClicked maps each one to a request type.
     */
    @BindView(R.id.tv_jujue_tuikuan)
    TextView tvJujueTuikuan;
    @BindView(R.id.tv_queren_tuikuan)
    TextView tvQuerenTuikuan;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.rl_jifendikou)
    RelativeLayout rlJifendikou;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_fahuowancheng)
    TextView tvFahuowancheng;
    @BindView(R.id.tv_peihuowancheng)
    TextView tvPeihuowancheng;
    @BindView(R.id.tv_jujue)
    TextView tvJujue;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    /**
     * Header holding tvQuyu, tvDanhao and tvOrderStatus, shown only when order_status is not "5";
     * the after-sale panel replaces it.
     */
    @BindView(R.id.rl_order_top)
    RelativeLayout rlOrderTop;
    /**
     * Shows point_amount inside rlJifendikou, not a separate discount value.
     */
    @BindView(R.id.tv_shangjiayouhui)
    TextView tvShangjiayouhui;

    @Override
    protected String provideTitle() {
        // Title "Order details", handed to the toolbar base class.
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_activity_order_detail;
    }

    /**
     * super.onCreate runs first so the base class can set up the screen before ButterKnife binds
     * the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Only reads the extra and does no fetch; the fetch happens in onResume.
        orderId = getIntent().getStringExtra("orderId");
    }


    /**
     * The order is refetched whenever the screen comes to the front, so returning from
     * FahuoWuliuActivity shows the new status without extra code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData(orderId);
    }

    @Override
    public StoreOrderDetailPresenter createPresenter() {
        return new StoreOrderDetailPresenter();
    }

    /**
     * Receives the fetched order and rebuilds the screen from it. Example: order_status "5",
     * refund_status "1", refund_type "2" gives refund type "退货退款", status "待审核", tvJujue and
     * tvTongyi visible and the other four buttons hidden, so agreeing would send type 3.
     */
    @Override
    public void model(OrderInfoBean bean) {
        // Every status check puts the literal first, so a null field fails the comparison instead
        // of throwing.
        if ("5".equals(bean.order_status)) {
            if ("1".equals(bean.refund_type)) {
                tvRefundType.setText("仅退款");
            } else if ("2".equals(bean.refund_type)) {
                tvRefundType.setText("退货退款");
            }


            // These three visibilities are the exact inverse of the ones set in the else branch,
            // so switching between branches on reload leaves no stale panel showing.
            llShouhou.setVisibility(View.VISIBLE);
            rlOrderTop.setVisibility(View.GONE);
            tvDingdanxinxi.setVisibility(View.VISIBLE);
            // Only "1" and "2" change the tag; any other order_type keeps whatever text and
            // background tvTypeShouhou already had.
            if ("1".equals(bean.order_type)) {
                tvTypeShouhou.setText("邮寄");
                tvTypeShouhou.setBackgroundResource(R.drawable.youji);
            } else if ("2".equals(bean.order_type)) {
                tvTypeShouhou.setText("自提");
                tvTypeShouhou.setBackgroundResource(R.drawable.ziti);
            }
            tvDanhaoShouhou.setText(bean.order_number);

            // One background drawable is used for all refund states, unlike the normal branch,
            // which varies it.
            tvOrderStatusShouhou.setBackgroundResource(R.drawable.radius_solid_order2_5);
            // A pending request shows a different button pair depending on refund_type. Type "1"
            // shows tvJujueTuikuan/tvQuerenTuikuan (request types 4 and 2), and type "2" shows
            // tvJujue/tvTongyi (types 4 and 3).
            if ("1".equals(bean.refund_status)) {
                tvOrderStatusShouhou.setText("待审核");
                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);
                if ("1".equals(bean.refund_type)) {
                    tvJujueTuikuan.setVisibility(View.VISIBLE);
                    tvQuerenTuikuan.setVisibility(View.VISIBLE);
                    tvJujue.setVisibility(View.GONE);
                    tvTongyi.setVisibility(View.GONE);
                } else if ("2".equals(bean.refund_type)) {
                    tvJujueTuikuan.setVisibility(View.GONE);
                    tvQuerenTuikuan.setVisibility(View.GONE);
                    tvJujue.setVisibility(View.VISIBLE);
                    tvTongyi.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(bean.refund_status)) {
                tvOrderStatusShouhou.setText("售后中");
                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);
                tvJujueTuikuan.setVisibility(View.VISIBLE);
                tvQuerenTuikuan.setVisibility(View.VISIBLE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            } else if ("3".equals(bean.refund_status)) {
                tvOrderStatusShouhou.setText("售后拒绝");
                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);
                tvJujueTuikuan.setVisibility(View.GONE);
                tvQuerenTuikuan.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            } else if ("4".equals(bean.refund_status)) {
                tvOrderStatusShouhou.setText("售后完成");

                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);
                tvJujueTuikuan.setVisibility(View.GONE);
                tvQuerenTuikuan.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            }

            // The amount string is shown as sent, only prefixed, so "12.50" becomes "¥12.50".
            tvTuikuanMoney.setText("¥" + bean.refund_amount);
            tvTuikuanReason.setText(bean.refund_reason);
            tvBeizhuShouhou.setText(bean.refund_word);
            // The return-shipment row appears only when refund_courier_number is non-empty, and
            // its company comes from refund_company_name, not company_name.
            if (StringUtil.isEmpty(bean.refund_courier_number)) {
                llWuliuInfoShouhou.setVisibility(View.GONE);
            } else {
                llWuliuInfoShouhou.setVisibility(View.VISIBLE);
                tvWuliuCompanyShouhou.setText(bean.refund_company_name);
                tvWuliuNoShouhou.setText(bean.refund_courier_number);
            }

            // The original shipment's logistics are still shown for mail orders in after-sale,
            // alongside any return logistics.
            if ("1".equals(bean.order_type)) {
                llWuliuInfo.setVisibility(View.VISIBLE);
                tvWuliuCompany.setText(bean.company_name);
                tvWuliuNo.setText(bean.courier_number);
            } else if ("2".equals(bean.order_type)) {
                llWuliuInfo.setVisibility(View.GONE);
            }
        } else {
            //不是在售后中，展示单号，支付状态，配送方式等信息
            llShouhou.setVisibility(View.GONE);
            rlOrderTop.setVisibility(View.VISIBLE);
            tvDingdanxinxi.setVisibility(View.GONE);

            // Same delivery-tag rule as the after-sale branch, applied to tvQuyu in the normal
            // header.
            if ("1".equals(bean.order_type)) {
                tvQuyu.setText("邮寄");
                tvQuyu.setBackgroundResource(R.drawable.youji);
            } else if ("2".equals(bean.order_type)) {
                tvQuyu.setText("自提");
                tvQuyu.setBackgroundResource(R.drawable.ziti);
            }
            tvDanhao.setText(bean.order_number);

            // Awaiting payment hides logistics and all six buttons.
            if ("1".equals(bean.order_status)) {
                tvOrderStatus.setBackgroundResource(R.drawable.radius_solid_order0_5);
                tvOrderStatus.setText("待付款");
                llWuliuInfo.setVisibility(View.GONE);
                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);

                tvJujueTuikuan.setVisibility(View.GONE);
                tvQuerenTuikuan.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            } else if ("2".equals(bean.order_status)) {
                tvOrderStatus.setBackgroundResource(R.drawable.radius_solid_order0_5);
                tvOrderStatus.setText("待发货");
                llWuliuInfo.setVisibility(View.GONE);
                // Mail orders awaiting shipment get the ship-done button, which opens
                // FahuoWuliuActivity. Self-pickup orders get the picking-done button.
                if ("1".equals(bean.order_type)) {
                    tvFahuowancheng.setVisibility(View.VISIBLE);
                    tvPeihuowancheng.setVisibility(View.GONE);
                } else if ("2".equals(bean.order_type)) {
                    tvFahuowancheng.setVisibility(View.GONE);
                    tvPeihuowancheng.setVisibility(View.VISIBLE);
                }
                tvJujueTuikuan.setVisibility(View.GONE);
                tvQuerenTuikuan.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            } else if ("3".equals(bean.order_status)) {
                tvOrderStatus.setBackgroundResource(R.drawable.radius_solid_order0_5);
                tvOrderStatus.setText("待收货");
                if ("1".equals(bean.order_type)) {
                    llWuliuInfo.setVisibility(View.VISIBLE);
                    tvWuliuCompany.setText(bean.company_name);
                    tvWuliuNo.setText(bean.courier_number);
                } else if ("2".equals(bean.order_type)) {
                    llWuliuInfo.setVisibility(View.GONE);
                }
                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);
                tvJujueTuikuan.setVisibility(View.GONE);
                tvQuerenTuikuan.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            } else if ("4".equals(bean.order_status)) {
                // Completed uses a different status background (order1_5) from the other normal
                // states (order0_5). Logistics follow the same rule as awaiting receipt.
                tvOrderStatus.setBackgroundResource(R.drawable.radius_solid_order1_5);
                tvOrderStatus.setText("已完成");
                if ("1".equals(bean.order_type)) {
                    llWuliuInfo.setVisibility(View.VISIBLE);
                    tvWuliuCompany.setText(bean.company_name);
                    tvWuliuNo.setText(bean.courier_number);
                } else if ("2".equals(bean.order_type)) {
                    llWuliuInfo.setVisibility(View.GONE);
                }
                tvFahuowancheng.setVisibility(View.GONE);
                tvPeihuowancheng.setVisibility(View.GONE);
                tvJujueTuikuan.setVisibility(View.GONE);
                tvQuerenTuikuan.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                tvTongyi.setVisibility(View.GONE);
            }
        }

        // New adapters are made on each call, and model() runs after every resume and every
        // successful action, so each reload fully replaces both lists.
        StoreOrderDetailGoodAdapter adapterShouhou = new StoreOrderDetailGoodAdapter();
        recycleViewGoodShouhou.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewGoodShouhou.setAdapter(adapterShouhou);
        adapterShouhou.setNewInstance(bean.refund_products);

        StoreOrderDetailGoodAdapter adapter = new StoreOrderDetailGoodAdapter();
        recycleViewGood.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewGood.setAdapter(adapter);
        adapter.setNewInstance(bean.products);


        // The amount string is parsed only to decide visibility and is displayed unparsed. "0.00"
        // hides the row, while "5" shows "-¥5".
        if (Double.valueOf(bean.coupon_amount) > 0) {
            rlYouhuiquan.setVisibility(View.VISIBLE);
            tvYouhuiquan.setText("-¥" + bean.coupon_amount);
        } else {
            rlYouhuiquan.setVisibility(View.GONE);
        }
        // Same rule as the coupon row, applied to point_amount.
        if (Double.valueOf(bean.point_amount) > 0) {
            rlJifendikou.setVisibility(View.VISIBLE);
            tvShangjiayouhui.setText("-¥" + bean.point_amount);
        } else {
            rlJifendikou.setVisibility(View.GONE);
        }
        tvYujiPrice.setText("￥" + bean.orders_total);
        // Unlike the tag checks above, which need exactly "2", any order_type other than "1" is
        // labelled "自提" here.
        tvPeisongType.setText("1".equals(bean.order_type) ? "邮寄" : "自提");

        // This runs for every status, so for mail orders the courier texts are written again even
        // when llWuliuInfo is hidden. The address joins area and address with no separator, e.g.
        // "A区" + "1号" gives "A区1号".
        if ("1".equals(bean.order_type)) {
            tvWuliuCompany.setText(bean.company_name);
            tvWuliuNo.setText(bean.courier_number);
            tvAddress.setText(bean.area + bean.address);
        } else if ("2".equals(bean.order_type)) {
            tvWuliuCompany.setText("");
            tvWuliuNo.setText("");
            tvAddress.setText("");
            tvTel.setText("");
        }
        tvOrderNumer.setText(bean.order_number);
        tvOrderTime.setText(bean.create_time);

        tvBeizhu.setText(bean.leave_word);


    }

    /**
     * One handler serves all six buttons. Except for the ship-done button, a tap is ignored unless
     * ClickUtil.canClick() allows it.
     */
    @OnClick({R.id.tv_jujue_tuikuan, R.id.tv_queren_tuikuan, R.id.tv_fahuowancheng, R.id.tv_peihuowancheng, R.id.tv_tongyi, R.id.tv_jujue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //各种状态按钮
            case R.id.tv_fahuowancheng:
                // Has no canClick check and no popup: it goes straight to FahuoWuliuActivity with
                // orderId, and onResume reloads the order on return.
                startActivity(new Intent(getContext(), FahuoWuliuActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.tv_peihuowancheng:
                if (ClickUtil.canClick()) {
                    // The popup text asks for confirmation that picking is complete. Nothing is
                    // sent unless the listener's click() fires.
                    QuedingTuikuanPopup popup = new QuedingTuikuanPopup(getContext(), "确定已完成配货吗？");
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                    popup.setMyClickListener(new QuedingTuikuanPopup.MyClickListener() {
                        @Override
                        public void click() {
                            // Picking-done sends type 1 with empty courier_number and
                            // company_name, since a self-pickup order has no shipment. The map
                            // goes through JiamiUtil.jiami before sending.
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 1);
                            map.put("orderId", orderId);
                            map.put("courier_number", "");
                            map.put("company_name", "");
                            HttpUtils.storeOrderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    // After picking done the order is reloaded, so the button set
                                    // matches the new status, and the event is posted.
                                    presenter.getData(orderId);
                                    // Posts a new UpdateSuccessBean on the default EventBus, so
                                    // any subscriber to that type hears about the change.
                                    EventBus.getDefault().post(new UpdateSuccessBean());
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));//1配货完成2确认退款3退货退款同意4拒绝退款
                        }
                    });
                }
                break;
            // Both refuse buttons send type 4. tvJujueTuikuan is shown for pending refund-only
            // requests and for after-sale in progress; tvJujue is shown for pending
            // return-and-refund requests.
            case R.id.tv_jujue_tuikuan:
            case R.id.tv_jujue:
                if (ClickUtil.canClick()) {
                    QuedingTuikuanPopup popup = new QuedingTuikuanPopup(getContext(), "确定拒绝退款吗？");
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                    popup.setMyClickListener(new QuedingTuikuanPopup.MyClickListener() {
                        @Override
                        public void click() {
                            Map<String, Object> map = new HashMap<>();
                            // The refuse request carries only type and orderId, with no courier
                            // fields.
                            map.put("type", 4);
                            map.put("orderId", orderId);
                            HttpUtils.storeOrderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    // The reload makes model() hide or swap the buttons for the
                                    // new refund_status, then the event is posted, as in the
                                    // picking-done path.
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new UpdateSuccessBean());
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));//1配货完成2确认退款3退货退款同意4拒绝退款
                        }
                    });
                }
                break;

            // tvTongyi is visible only when refund_status is "1" and refund_type is "2", so type 3
            // is sent only for pending return-and-refund requests.
            case R.id.tv_tongyi:
                if (ClickUtil.canClick()) {
                    QuedingTuikuanPopup popup = new QuedingTuikuanPopup(getContext(), "确定同意退货退款申请吗？");
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                    popup.setMyClickListener(new QuedingTuikuanPopup.MyClickListener() {
                        @Override
                        public void click() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 3);
                            map.put("orderId", orderId);
                            HttpUtils.storeOrderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    // On success, the order is reloaded and the update event is
                                    // posted, the same sequence as the other actions.
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new UpdateSuccessBean());
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));//1配货完成2确认退款3退货退款同意4拒绝退款
                        }
                    });
                }
                break;
            // tvQuerenTuikuan sends type 2. It is visible for pending refund-only requests and for
            // any after-sale in progress.
            case R.id.tv_queren_tuikuan:
                if (ClickUtil.canClick()) {
                    QuedingTuikuanPopup popup = new QuedingTuikuanPopup(getContext(), "确定退款吗？");
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                    popup.setMyClickListener(new QuedingTuikuanPopup.MyClickListener() {
                        @Override
                        public void click() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 2);
                            map.put("orderId", orderId);
                            HttpUtils.storeOrderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    // On success, the order is reloaded and UpdateSuccessBean is
                                    // posted, as in the other confirmed actions.
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new UpdateSuccessBean());
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));//1配货完成2确认退款3退货退款同意4拒绝退款
                        }
                    });
                }
                break;
        }
    }
}
