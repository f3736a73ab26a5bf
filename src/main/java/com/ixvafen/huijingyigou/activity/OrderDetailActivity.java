/*
 * Shows one order, fetched by its id, and lets the user act on it according to its status. The id
 * comes from the launching intent. Each onResume asks OrderDetailPresenter for the order, and the
 * result arrives in model, which stores the bean and sets the texts and which views are visible.
 * The click handlers in onViewClicked read that stored bean, so they depend on model having run
 * first. The status-changing actions send HttpUtils.orderChange, then refetch the order and post a
 * SuccessBean on EventBus; the store row starts map navigation.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.wgw.photo.preview.PhotoPreview;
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
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * model is the EntityView callback that receives the loaded order, and the provide methods below
 * give ToolBarActivity its layout id, title text and button text.
 */
public class OrderDetailActivity extends ToolBarActivity<OrderDetailPresenter> implements EntityView<OrderInfoBean> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address0)
    TextView tvAddress0;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * Id that every getData call fetches with; the orderChange requests send orderInfoBean.orderId
     * from the loaded bean instead.
     */
    String orderId;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_shouhou)
    TextView tvShouhou;
    @BindView(R.id.tv_querenshouhuo)
    TextView tvQuerenshouhuo;
    @BindView(R.id.ll_kuaidi_name)
    LinearLayout llKuaidiName;
    @BindView(R.id.ll_kuaidi_num)
    LinearLayout llKuaidiNum;
    @BindView(R.id.tv_kuaidi_num)
    TextView tvKuaidiNum;
    @BindView(R.id.tv_kuaidi_name)
    TextView tvKuaidiName;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.tv_zaicigoumai)
    TextView tvZaicigoumai;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_querenziti)
    TextView tvQuerenziti;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    /**
     * Lists the order's products; it is created once in initAllMembersView and gets a new list on
     * each load.
     */
    ConfirmOrderGoodAdapter confirmOrderGoodAdapter;
    @BindView(R.id.ll_pingzheng)
    LinearLayout llPingzheng;
    @BindView(R.id.tv_pingzheng)
    TextView tvPingzheng;
    /**
     * Last order passed to model; the field starts as null and holds that value until the first
     * load arrives, and every click handler reads its fields.
     */
    OrderInfoBean orderInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_detail;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra yields null when the intent has no "orderId" extra, and that null would
        // then be passed on to every fetch.
        orderId = getIntent().getStringExtra("orderId");
        confirmOrderGoodAdapter = new ConfirmOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmOrderGoodAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the after-sales or product screen shows
        // the order's current state rather than the state at first load.
        presenter.getData(orderId);
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void model(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
        // An order_type of "1" shows the delivery address block; any other value, null included,
        // shows the store block and reads orderInfoBean.store.
        if ("1".equals(orderInfoBean.order_type)) {
            llMendian.setVisibility(View.GONE);
            llHaveAddress.setVisibility(View.VISIBLE);
            tvAddress0.setText(orderInfoBean.area);
            tvAddress1.setText(orderInfoBean.address);
            tvNickname.setText(orderInfoBean.trueName);
            tvTel.setText(orderInfoBean.tel);

        } else {
            llMendian.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.GONE);
            tvShopName.setText(orderInfoBean.store.store_name);
            tvShopAddress.setText(orderInfoBean.store.location);
            // Prefixes the store's work_time with a fixed label, so an empty work_time still shows
            // the label alone.
            tvShopTime.setText("门店营业时间：" + orderInfoBean.store.work_time);

        }
        confirmOrderGoodAdapter.setNewInstance(orderInfoBean.products);
        // The total is shown as given after the currency sign: orders_total "12.50" becomes
        // "¥12.50".
        tvMoney.setText("¥" + orderInfoBean.orders_total);
        tvLiuyan.setText(orderInfoBean.leave_word);

        // The courier name and number rows appear together and only when courier_number is
        // non-empty; company_name is shown next to it as it stands.
        if (StringUtil.isEmpty(orderInfoBean.courier_number)) {
            llKuaidiName.setVisibility(View.GONE);
            llKuaidiNum.setVisibility(View.GONE);

        } else {
            llKuaidiName.setVisibility(View.VISIBLE);
            llKuaidiNum.setVisibility(View.VISIBLE);
            tvKuaidiName.setText(orderInfoBean.company_name);
            tvKuaidiNum.setText(orderInfoBean.courier_number);
        }
        // Status codes "1" to "6" each set the label, its colour and the five action buttons; a
        // value outside these leaves all of them as the layout or the previous load left them.
        if ("1".equals(orderInfoBean.order_status)) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_red));
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvQuerenziti.setVisibility(View.GONE);
            tvZaicigoumai.setVisibility(View.GONE);
        } else if ("2".equals(orderInfoBean.order_status)) {
            if ("1".equals(orderInfoBean.order_type)) {
                tvStatus.setText("待发货");
            } else if ("2".equals(orderInfoBean.order_type)) {
                tvStatus.setText("待配货");
            }
            tvStatus.setTextColor(getResources().getColor(R.color.theme_red));
            tvCancel.setVisibility(View.VISIBLE);
            tvShouhou.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvQuerenziti.setVisibility(View.GONE);
            tvZaicigoumai.setVisibility(View.GONE);
        } else if ("3".equals(orderInfoBean.order_status)) {
            if ("1".equals(orderInfoBean.order_type)) {
                tvStatus.setText("待收货");
                tvQuerenshouhuo.setVisibility(View.VISIBLE);
                tvQuerenziti.setVisibility(View.GONE);
            } else if ("2".equals(orderInfoBean.order_type)) {
                tvStatus.setText("待自提");
                tvQuerenshouhuo.setVisibility(View.GONE);
                tvQuerenziti.setVisibility(View.VISIBLE);
            }
            tvStatus.setTextColor(getResources().getColor(R.color.theme_yellow));
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.VISIBLE);
            tvZaicigoumai.setVisibility(View.GONE);
        } else if ("4".equals(orderInfoBean.order_status)) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_black));
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvQuerenziti.setVisibility(View.GONE);
            tvZaicigoumai.setVisibility(View.VISIBLE);
        } else if ("5".equals(orderInfoBean.order_status)) {
            tvStatus.setText("售后");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_black));
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvQuerenziti.setVisibility(View.GONE);
            tvZaicigoumai.setVisibility(View.GONE);
        } else if ("6".equals(orderInfoBean.order_status)) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(getResources().getColor(R.color.theme_black));
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvQuerenshouhuo.setVisibility(View.GONE);
            tvQuerenziti.setVisibility(View.GONE);
            tvZaicigoumai.setVisibility(View.VISIBLE);
        }
        // Only pay_method "4" shows the voucher row whose tap previews pay_image; other known
        // methods hide it, and an unknown value leaves label and row unchanged.
        if ("1".equals(orderInfoBean.pay_method)) {
            tvPayType.setText("余额支付");
            llPingzheng.setVisibility(View.GONE);
        } else if ("2".equals(orderInfoBean.pay_method)) {
            tvPayType.setText("微信支付");
            llPingzheng.setVisibility(View.GONE);
        } else if ("3".equals(orderInfoBean.pay_method)) {
            tvPayType.setText("支付宝支付");
            llPingzheng.setVisibility(View.GONE);
        } else if ("4".equals(orderInfoBean.pay_method)) {
            tvPayType.setText("企业对公支付");
            llPingzheng.setVisibility(View.VISIBLE);
        }
        tvOrderNum.setText(orderInfoBean.order_number);
        tvTime.setText(orderInfoBean.create_time);
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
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

    /**
     * One handler for the store row, the five action buttons and the voucher text, dispatched by
     * view id.
     */
    @OnClick({R.id.ll_mendian, R.id.tv_cancel, R.id.tv_shouhou, R.id.tv_querenshouhuo, R.id.tv_zaicigoumai, R.id.tv_querenziti, R.id.tv_pingzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Store row: asks for confirmation, then starts navigation to the store using its lat,
            // lng and location strings.
            case R.id.ll_mendian:
                ConfirmPopupView navPopup = new ConfirmPopupView(getContext());
                navPopup.setTitleContent("导航提示", "即将使用高德地图为您导航到自提点:" + orderInfoBean.store.location, "");
                new XPopup.Builder(getContext())
                        .asCustom(navPopup)
                        .show();
                // The listeners are attached after show; each one dismisses the popup itself
                // before doing its work.
                navPopup.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        navPopup.dismiss();
                        navigation(getContext(), orderInfoBean.store.lat,orderInfoBean.store.lng,orderInfoBean.store.location);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        navPopup.dismiss();
                    }
                });
                break;
            case R.id.tv_cancel:
                // The popup is built only when ClickUtil.canClick() returns true; otherwise the
                // tap does nothing.
                if (ClickUtil.canClick()) {
                    ConfirmPopupView cancelPopup = new ConfirmPopupView(getContext());
                    cancelPopup.setTitleContent("提示", "确定取消订单吗？", "");
                    new XPopup.Builder(getContext())
                            .asCustom(cancelPopup)
                            .show();
                    cancelPopup.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            cancelPopup.dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", orderInfoBean.orderId);
                            // Type 2 is the change sent by cancel; confirm-receipt and
                            // confirm-pickup both send type 3.
                            params.put("type", 2);
                            HttpUtils.orderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Reloads this screen by the intent's orderId and posts a
                                    // SuccessBean so other EventBus subscribers can react to the
                                    // change.
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new SuccessBean());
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
                            cancelPopup.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_pingzheng:
                // Nothing happens when pay_image is empty; otherwise a one-image list is previewed
                // with Glide loading, opened from tvPingzheng.
                if (!StringUtil.isEmpty(orderInfoBean.pay_image)) {
                    List<String> images = new ArrayList<>();
                    images.add(TextUtil.getImagePath(orderInfoBean.pay_image));
                    PhotoPreview.with(this)
                            .indicatorType(1)
                            .sources(images)
                            .imageLoader((position, source, imageView) -> Glide.with(imageView.getContext()).load(TextUtil
                                    .getImagePath((String) source)).into(imageView))
                            .build().show(tvPingzheng);
                }
                break;
            case R.id.tv_shouhou:
                // Passes the product list as JSON made by Gson under "goodListJson", with the
                // order id, so the next screen gets both without fetching again.
                startActivity(new Intent(getContext(), ApplyShoushouActivity.class).putExtra("goodListJson", new Gson().toJson(orderInfoBean.products)).putExtra("orderId", orderInfoBean.orderId));
                break;
            case R.id.tv_querenshouhuo:
                if (ClickUtil.canClick()) {
                    ConfirmPopupView receivePopup = new ConfirmPopupView(getContext());
                    receivePopup.setTitleContent("提示", "确定收货吗？", "");
                    new XPopup.Builder(getContext())
                            .asCustom(receivePopup)
                            .show();
                    receivePopup.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            receivePopup.dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", orderInfoBean.orderId);
                            // Same request as the pickup confirmation further down: both send type
                            // 3 and then refetch and post a SuccessBean.
                            params.put("type", 3);
                            HttpUtils.orderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new SuccessBean());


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
                            receivePopup.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_zaicigoumai:
                // Buy-again opens the product screen for the first product of the order only,
                // passing its productId.
                startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId", orderInfoBean.products.get(0).productId));
                break;
            case R.id.tv_querenziti:
                if (ClickUtil.canClick()) {
                    ConfirmPopupView pickupPopup = new ConfirmPopupView(getContext());
                    pickupPopup.setTitleContent("提示", "确定已自提吗？", "");
                    new XPopup.Builder(getContext())
                            .asCustom(pickupPopup)
                            .show();
                    pickupPopup.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            pickupPopup.dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", orderInfoBean.orderId);
                            // Pickup orders use the same type 3 as delivery orders do for
                            // confirming receipt.
                            params.put("type", 3);
                            HttpUtils.orderChange(new SubscriberRes<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    presenter.getData(orderId);
                                    EventBus.getDefault().post(new SuccessBean());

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
                            pickupPopup.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds a map-app URI for the given point and opens it when that app's package is known;
     * otherwise it warns and opens the map web page in a browser. Any exception from parsing or
     * starting an activity is printed and swallowed, so a failed navigation ends silently.
     */
    public void navigation(Context context, String lat, String lng, String address) {
        try {
            Intent intent = new Intent();
            // Only the address goes through Uri.encode; lat and lng are inserted as given, so lat
            // "30.1" and lng "120.2" end the query with lat=30.1&lon=120.2&dev=0.
            Uri uri = Uri.parse("androidamap://viewMap?" +
                    "sourceApplication=appname" +
                    "&poiname="
                    + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
            intent.setData(uri);
            // Whether the map package counts as installed is decided by isInstalled.
            if (isInstalled("com.autonavi.minimap")) {
                startActivity(intent);
            } else {
                ToolsUtils.showWarning("高德地图没有安装");
                // The fallback intent sets ACTION_VIEW with a web URI, so whichever app handles
                // web links opens it.
                Intent webIntent = new Intent();
                webIntent.setData(Uri.parse("http://wap.amap.com/"));
                webIntent.setAction(Intent.ACTION_VIEW);
                // Started through the passed context rather than this activity; the call site
                // passes getContext().
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Treats the package as installed when the package manager knows it; the manifest's queries
    // entry makes the map app visible to this check from Android 11 on.
    public boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
