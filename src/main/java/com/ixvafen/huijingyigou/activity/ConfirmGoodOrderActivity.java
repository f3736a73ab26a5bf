/*
 * Shows an order confirmation screen for either one product spec (specsId from the intent) or a
 * set of cart entries (cartIds), and turns it into a placed order. The presenter fetches a quote
 * and hands it to model(), which fills in the address, goods list, freight, store, coupon hint and
 * points row, and keeps the quote in data. The user's choices are held in is_point, recordId and
 * order_type. Changing points or the coupon requests a fresh quote, while switching delivery mode
 * only changes which stored amount is shown. Submitting sends these choices through HttpUtils,
 * then opens PayActivity or reports success. A picked address comes back through onActivityResult
 * under request code 1001.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.ConfirmOrderGoodAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.AddCartSuccessBean;
import com.ixvafen.huijingyigou.bean.AddressBean;
import com.ixvafen.huijingyigou.bean.ConfirmGoodOrderBean;
import com.ixvafen.huijingyigou.bean.CouponBean;
import com.ixvafen.huijingyigou.bean.OrderidBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.YouhuiquanPopup;
import com.ixvafen.huijingyigou.presenter.ConfirmGoodOrderPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认商品订单页
 */
public class ConfirmGoodOrderActivity extends ToolBarActivity<ConfirmGoodOrderPresenter> implements EntityView<ConfirmGoodOrderBean> {


    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.tv_address0)
    TextView tvAddress0;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_liuyan)
    TextView etLiuyan;
    @BindView(R.id.ll_good_num)
    LinearLayout llGoodNum;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_jifen_money)
    TextView tvJifenMoney;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_tijiaodingdan)
    TextView tvTijiaodingdan;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.rl_youfei)
    RelativeLayout rlYoufei;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.tv_ziti)
    TextView tvZiti;
    @BindView(R.id.ll_peisong)
    LinearLayout llPeisong;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.iv_gou_jifen)
    ImageView ivGouJifen;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;

    /**
     * Created in initAllMembersView; each quote replaces its items with data.list through
     * setNewInstance.
     */
    ConfirmOrderGoodAdapter confirmOrderGoodAdapter;
    /**
     * Set from every quote in model() and replaced by the picked address in onActivityResult. A
     * later quote, for example after toggling points, overwrites a picked address with the quote's
     * own address.
     */
    AddressBean addressBean;//收货地址
    /**
     * A non-empty specsId selects the single-spec path for quoting and submitting; otherwise
     * cartIds is used on the cart path.
     */
    String specsId;//规格ID
    String num;//购买数量
    String cartIds;//购物车ID
    /**
     * Null until a coupon is picked in the popup; it is added to the order map only when
     * non-empty.
     */
    String recordId;//优惠券ID
    /**
     * The latest quote. It is null until the first response, which is why submit, coupon and store
     * navigation return early without it.
     */
    ConfirmGoodOrderBean data;
    @BindView(R.id.tv_moren)
    TextView tvMoren;

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The extras are read once here, and any of them may be null when absent; only the
        // emptiness of specsId decides which path is taken.
        specsId = getIntent().getStringExtra("specsId");
        num = getIntent().getStringExtra("num");
        cartIds = getIntent().getStringExtra("cartIds");
        if (!StringUtil.isEmpty(specsId)) {
            // The first quote uses the field defaults: is_point 1, meaning no points, and a null
            // recordId.
            presenter.getData(specsId, num, is_point, recordId);
        } else {
            presenter.getCartData(cartIds, is_point, recordId);
        }
        confirmOrderGoodAdapter = new ConfirmOrderGoodAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(confirmOrderGoodAdapter);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ConfirmGoodOrderPresenter createPresenter() {
        return new ConfirmGoodOrderPresenter();
    }

    @Override
    public void model(ConfirmGoodOrderBean data) {
        this.data = data;
        addressBean = data.address;
        // A missing bean or an empty addressId counts as no address. In home-delivery mode,
        // submitting is then refused with a warning.
        if (addressBean == null || StringUtil.isEmpty(addressBean.addressId)) {
            llHaveAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        } else {
            llHaveAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
        }
        // The text is filled whenever a bean exists, even with an empty addressId, though the
        // block holding it is hidden in that case.
        if (addressBean != null) {
            tvAddress0.setText(addressBean.area);
            tvAddress1.setText(addressBean.address);
            tvNickname.setText(addressBean.trueName);
            tvTel.setText(addressBean.tel);
        }
        tvMoney.setText("￥" + data.total);
        // Delivery shows pay_amount and pickup shows total. For example, pay_amount "90" and total
        // "100" show ￥90 for delivery and ￥100 for pickup.
        tvPayMoney.setText("￥" + (order_type == 1 ? data.pay_amount : data.total));
        confirmOrderGoodAdapter.setNewInstance(data.list);
        // An empty freight or "0" is shown as free shipping; any other value, such as "12", shows
        // as ¥12.
        if (StringUtil.isEmpty(data.freight)) {
            tvYunfei.setText("包邮");
        } else {
            if ("0".equals(data.freight)) {
                tvYunfei.setText("包邮");
            } else {
                tvYunfei.setText("¥" + data.freight);
            }
        }
        tvShopName.setText(data.store.store_name);
        tvShopAddress.setText(data.store.location);
        tvShopTime.setText("门店营业时间：" + data.store.work_time);
        // The hint is all that changes here; the popup still opens with an empty list.
        if (data.coupon_record.size() == 0) {
            tvYouhuiquan.setHint("暂无可用优惠券");
        } else {
            tvYouhuiquan.setHint("选择优惠券");
        }
        // When points are on (2), the row and tick are left as they are so the user can switch
        // points off again. When points are off, the row appears only if the quote offers points;
        // for example, point 500 shows "500积分：" with "-RM" plus point_amount, and the icon resets
        // to unticked.
        if (is_point != 2) {
            if (data.point > 0) {
                rlJifen.setVisibility(View.VISIBLE);
                tvJifen.setText(data.point + "积分：");
                tvJifenMoney.setText("-RM" + data.point_amount);
                ivGouJifen.setImageResource(R.drawable.yuan);
            } else {
                rlJifen.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.iv_gou_jifen,R.id.ll_no_address, R.id.rl_youhuiquan, R.id.ll_have_address, R.id.tv_tijiaodingdan, R.id.tv_peisong, R.id.tv_ziti,R.id.ll_mendian })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This toggles between 1 and 2 and swaps the icon. Any other value is left unchanged,
            // but the quote below is still requested.
            case R.id.iv_gou_jifen:
                if(is_point==2){
                    is_point=1;
                    ivGouJifen.setImageResource(R.drawable.yuan);
                }else if(is_point==1){
                    is_point=2;
                    ivGouJifen.setImageResource(R.drawable.gou);
                }
                // The new quote uses the updated is_point and the current recordId. model() then
                // replaces data, the amounts and addressBean.
                if (!StringUtil.isEmpty(specsId)) {
                    presenter.getData(specsId, num, is_point, recordId);
                } else {
                    presenter.getCartData(cartIds, is_point, recordId);
                }

                break;
            case R.id.ll_have_address:
            case R.id.ll_no_address:
                // The request code 1001 is the one checked in onActivityResult.
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("isXuan", true), 1001);
                break;
            case R.id.tv_tijiaodingdan:
                // Nothing is submitted before the first quote has arrived.
                if (data == null) {
                    return;
                }
                // Pickup mode needs no address, so addressId is also left out of the maps below.
                if (order_type == 1) {
                    if (addressBean == null || StringUtil.isEmpty(addressBean.addressId)) {
                        ToolsUtils.showWarning("请选择收货地址");
                        return;
                    }
                }
                String liuyan = etLiuyan.getText().toString();
                // The button stays disabled while the order request is in flight, so a second tap
                // cannot send a second order; a failed request frees it again.
                tvTijiaodingdan.setEnabled(false);
                if (!StringUtil.isEmpty(specsId)) {
                    Map<String, Object> map = new HashMap<>();
                    // memberId comes from the user info held by BaseApp.getmUtil(), and the
                    // storeId below comes from the same source.
                    map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    if (order_type == 1) {
                        map.put("addressId", addressBean.addressId);//地址ID
                    }
                    map.put("specsId", specsId);//规格ID
                    map.put("num", num);//数量
                    map.put("leave_word", liuyan);//留言
                    map.put("storeId", BaseApp.getmUtil().getStoreid());//店铺ID
                    map.put("order_type", order_type);//物流类型（1：邮寄到家、2：上门自提）
                    map.put("is_point", is_point);//是否使用积分（1：否、2：是）
                    if (!StringUtil.isEmpty(recordId)) {
                        map.put("recordId", recordId);//优惠券ID
                    }
                    // The map goes through JiamiUtil.jiami before being handed to the single-spec
                    // order call.
                    HttpUtils.addOrderBuy(new SubscriberRes<OrderidBean>() {
                        @Override
                        public void onSuccess(OrderidBean bean) {
                            // The decision to pay uses pay_amount in both modes, while the money
                            // extra is pay_amount for delivery and total for pickup. For example,
                            // pay_amount "0" skips PayActivity and shows the success toast. A
                            // non-numeric pay_amount makes Double.valueOf throw.
                            if(Double.valueOf(data.pay_amount)>0){
                                startActivity(new Intent(getContext(), PayActivity.class).putExtra("orderId", bean.orderId).putExtra("money",order_type==1?data.pay_amount:data.total));
                            }else{
                                ToolsUtils.showSuccess("支付成功");
                            }

                            // The screen closes after success whether or not the payment screen
                            // was opened.
                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // After success, finishActivity() has already run, so isFinishing()
                            // keeps the button disabled.
                            tvTijiaodingdan.setEnabled(!isFinishing());
                        }
                    }, JiamiUtil.jiami(map));
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                    if (order_type == 1) {
                        map.put("addressId", addressBean.addressId);//地址ID
                    }
                    map.put("cartIds", cartIds);//购物车ID
                    map.put("storeId", BaseApp.getmUtil().getStoreid());//店铺ID
                    map.put("leave_word", liuyan);//留言
                    map.put("order_type", order_type);//物流类型（1：邮寄到家、2：上门自提）
                    map.put("is_point", is_point);//是否使用积分（1：否、2：是）
                    if (!StringUtil.isEmpty(recordId)) {
                        map.put("recordId", recordId);//优惠券ID
                    }
                    // The cart path sends cartIds in place of specsId and num.
                    HttpUtils.addCartOrder(new SubscriberRes<OrderidBean>() {
                        @Override
                        public void onSuccess(OrderidBean bean) {
                            // An AddCartSuccessBean is posted to the default EventBus for any
                            // subscriber. The payment branch after it matches the single-spec
                            // path.
                            EventBus.getDefault().post(new AddCartSuccessBean());
                            if(Double.valueOf(data.pay_amount)>0){
                                startActivity(new Intent(getContext(), PayActivity.class).putExtra("orderId", bean.orderId).putExtra("money",order_type==1?data.pay_amount:data.total));
                            }else{
                                ToolsUtils.showSuccess("支付成功");
                            }

                            finishActivity();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            tvTijiaodingdan.setEnabled(!isFinishing());
                        }
                    }, JiamiUtil.jiami(map));
                }
                break;
            case R.id.rl_youhuiquan:
                // The popup opens only when ClickUtil.canClick() allows it and the coupons of the
                // first quote have arrived.
                if (ClickUtil.canClick() && data != null) {
                    YouhuiquanPopup youhuiquanPopup = new YouhuiquanPopup(getContext(), data.coupon_record);
                    new XPopup.Builder(getContext()).asCustom(youhuiquanPopup).show();
                    youhuiquanPopup.setMyClickListener(new YouhuiquanPopup.MyClickListener() {
                        @Override
                        public void click(CouponBean bean) {
                            // The label shows the coupon amount. recordId is set before the
                            // requote so that the new quote includes the coupon.
                            tvYouhuiquan.setText("-RM" + bean.amount);
                            recordId = bean.recordId;
                            if (!StringUtil.isEmpty(specsId)) {
                                presenter.getData(specsId, num, is_point, recordId);
                            } else {
                                presenter.getCartData(cartIds, is_point, recordId);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_peisong:
                // Home delivery shows the address and freight blocks and hides the store block.
                llPeisong.setVisibility(View.VISIBLE);
                llZiti.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                llMendian.setVisibility(View.GONE);
                // The delivery mode decides which amount is shown: pay_amount for home delivery
                // and total for pickup. It also decides whether addressId is sent.
                // Before the first quote arrives only the mode changes; model() then shows its amount.
                order_type = 1;
                rlYoufei.setVisibility(View.VISIBLE);
                if (data != null) {
                    tvPayMoney.setText("￥" + data.pay_amount);
                }
                break;
            case R.id.tv_ziti:
                // Pickup is the mirror case: the store block is shown, and the address and freight
                // blocks are hidden.
                llPeisong.setVisibility(View.GONE);
                llZiti.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                llMendian.setVisibility(View.VISIBLE);
                order_type = 2;
                rlYoufei.setVisibility(View.GONE);
                if (data != null) {
                    tvPayMoney.setText("￥" + data.total);
                }
                break;
            case R.id.ll_mendian:
                // The user confirms in this dialog before navigation to the store's lat/lng
                // starts. The store is known only once the first quote has arrived.
                if (data == null) {
                    return;
                }
                ConfirmPopupView navPopup = new ConfirmPopupView(getContext());
                // The dialog text names the store location taken from the current quote.
                navPopup.setTitleContent("导航提示", "即将使用高德地图为您导航到自提点:" + data.store.location, "");
                new XPopup.Builder(getContext()).asCustom(navPopup) .show();
                navPopup.setListener(
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                navPopup.dismiss();
                                // The store's lat, lng and location strings are passed unchanged
                                // to navigation().
                                navigation(getContext(), data.store.lat, data.store.lng, data.store.location);
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                navPopup.dismiss();
                            }
                        });
                break;
        }
    }

    /**
     * The default 1 means the first quote shows pay_amount and the address block.
     */
    int order_type = 1;//1：邮寄到家、2：上门自提
    /**
     * Nothing in this class reads or writes this flag.
     */
    boolean isUserJifen = false;
    /**
     * The value is sent as-is, both in presenter calls and in the order map; 1 means no points and
     * 2 means use points.
     */
    Integer is_point=1;//是否使用积分（1：否、2：是）

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked. If the picker returns with no intent or no address bean,
        // the resulting exception is swallowed and the previous address stays shown.
        if (requestCode == 1001) {
            try {
                // The picked address replaces addressBean, so the next submit sends its addressId.
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                tvAddress0.setText(addressBean.area);
                tvAddress1.setText(addressBean.address);
                tvNickname.setText(addressBean.trueName);
                tvTel.setText(addressBean.tel);
                llHaveAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
            } catch (Exception e) {

            }

        }
    }

    /**
     * 使用高德地图导航
     */
    public void navigation(Context context, String lat, String lng, String location) {
        try {
            Intent intent = new Intent();
            // The location is URL-encoded with Uri.encode, while lat and lng are inserted as
            // given. For example, a location containing spaces is sent with them encoded.
            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname&poiname=" + Uri.encode(location) + "&lat=" +
                    lat + "&lon=" + lng + "&dev=0"));
            // The map URI is launched only when the map app's package is found; otherwise the user
            // is warned and a web page is opened instead.
            if (isInstalled("com.autonavi.minimap")) {
                startActivity(intent);
            } else {
                ToolsUtils.showWarning("高德地图没有安装");
                Intent webIntent = new Intent();
                webIntent.setData(Uri.parse("http://wap.amap.com/"));
                webIntent.setAction(Intent.ACTION_VIEW);
                // The web fallback starts through the passed context, while the map intent uses
                // this activity's startActivity.
                context.startActivity(webIntent);
            }


        } catch (Exception e) {
            // Any failure while building or starting either intent is only printed, and the screen
            // stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * Asks the package manager whether the package is installed; the manifest's queries entry
     * makes the map app visible to this check from Android 11 on.
     */
    public boolean isInstalled(String packageName) {
        try {
            // Flags 0 request no extra package details; the result depends only on whether the
            // call throws.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
