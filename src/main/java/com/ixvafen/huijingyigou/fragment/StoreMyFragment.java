/*
 * Shows the store owner's dashboard for one date: store header, balance, member and order counts,
 * and daily figures. The date starts as today in yyyy-MM-dd form and is sent to the presenter on
 * every onResume and whenever a new date is picked; the presenter answers through model, which
 * fills the views and keeps the data for the balance toggle. A shared visibility flag in BaseApp
 * decides whether the balance is shown or masked. getSetting loads the about info when the view is
 * set up, and its tel is the number the support entry dials. Taps on the rows open order lists,
 * the wallet, invitations, store settings and other screens.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.H5Activity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.StoreMainActivity;
import com.ixvafen.huijingyigou.activity.StoreOrderListActivity;
import com.ixvafen.huijingyigou.activity.StoreQianbaoActivity;
import com.ixvafen.huijingyigou.activity.StoreSetActivity;
import com.ixvafen.huijingyigou.activity.VipCenterActivity;
import com.ixvafen.huijingyigou.activity.YaoqingHaoyouActivity;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.AboutBean;
import com.ixvafen.huijingyigou.bean.StoreInfoBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.BirthdayPopup;
import com.ixvafen.huijingyigou.popup.KefuPopup;
import com.ixvafen.huijingyigou.presenter.StoreInfoIndexPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.DateUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.view.EntityView;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;

import java.util.Date;
import java.util.HashMap;

public class StoreMyFragment extends ToolBarFragment<StoreInfoIndexPresenter> implements EntityView<StoreInfoBean> {
    @BindView(R.id.iv_head)
    CustomRoundAngleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_huiyuan_num)
    TextView tvHuiyuanNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_jinrifangke_num)
    TextView tvJinrifangkeNum;
    @BindView(R.id.tv_order_total_num)
    TextView tvOrderTotalNum;
    @BindView(R.id.tv_order_youxiao_num)
    TextView tvOrderYouxiaoNum;
    @BindView(R.id.tv_order_daifukuan)
    TextView tvOrderDaifukuan;
    @BindView(R.id.tv_xiaoshoue)
    TextView tvXiaoshoue;
    @BindView(R.id.tv_xinzenghuiyuan_num)
    TextView tvXinzenghuiyuanNum;
    @BindView(R.id.tv_order_shouhou_num)
    TextView tvOrderShouhouNum;
    @BindView(R.id.tv_yugushouru)
    TextView tvYugushouru;
    @BindView(R.id.ll_jiesuanjilu)
    LinearLayout llJiesuanjilu;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daipingjia)
    LinearLayout llDaipingjia;
    @BindView(R.id.ll_daiziti)
    LinearLayout llDaiziti;
    @BindView(R.id.ll_daifukuan)
    LinearLayout llDaifukuan;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.rl_today)
    RelativeLayout rlToday;
    @BindView(R.id.ll_youhuiquanguanli)
    LinearLayout llYouhuiquanguanli;
    @BindView(R.id.ll_shouyitixian)
    LinearLayout llShouyitixian;
    @BindView(R.id.ll_wodetuandui)
    LinearLayout llWodetuandui;
    @BindView(R.id.ll_yaoqinghaoyou)
    LinearLayout llYaoqinghaoyou;
    @BindView(R.id.ll_lianxikefu)
    LinearLayout llLianxikefu;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_qiehuanyonghu)
    TextView tvQiehuanyonghu;

    /**
     * Last data passed to model; null until the first response, which the balance toggle checks.
     */
    StoreInfoBean storeInfoBean;
    ImmersionBar immersionBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_kejian)
    ImageView ivKejian;
    /**
     * Set only when the about request succeeds; while it is null, the support row does nothing.
     */
    AboutBean aboutBean;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the light status-bar text each time the fragment is shown again through
        // show/hide.
        if (!hidden) {
            immersionBar.reset()
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    protected void initAllMembersView(View rootView) {
        super.initAllMembersView(rootView);
        // Created once per fragment and reset before each use, so settings from an earlier call do
        // not carry over.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .statusBarDarkFont(false)
                .init();
        //动态设置间距
        BarUtils.addMarginTopEqualStatusBarHeight(llSetting);
        // Shows the loading popup for a fixed 500 ms, apart from the data request; the no-argument
        // Handler posts to the thread it is created on, the main thread here.
        loadingPopupView.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingPopupView.dismiss();
            }
        }, 500);
        // Shows the date used for the first request.
        tvTime.setText(currentTime);
        // Fetches the support phone number that aboutBean holds.
        getSetting();
    }

    /**
     * Field initializers run at construction, so the date is set before initAllMembersView and
     * onResume read it; after that it changes only through the date popup.
     */
    String currentTime = DateUtil.dateToString(new Date(), "yyyy-MM-dd");

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after coming back from an order list, using the
        // last picked date.
        presenter.getData(currentTime);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_fragment_wode;
    }

    @Override
    public StoreInfoIndexPresenter createPresenter() {
        return new StoreInfoIndexPresenter();
    }

    @Override
    public void model(StoreInfoBean data) {
        // Kept so the visibility toggle can restore the balance without a new request.
        storeInfoBean = data;
        TextUtil.getImagePath(getContext(), data.store_img, ivHead, 6, true);
        tvNickname.setText(data.store_name);
        // The id is shown with a prefix: a storeId of 1024 appears as "ID 1024".
        tvId.setText("ID " + data.storeId);
        // Set here and then overwritten by the visibility branch below, so the masked form wins
        // when the flag is off.
        tvMoney.setText(data.total);
        tvHuiyuanNum.setText(data.member_count);
        tvOrderNum.setText(data.order_count);
        tvOrderTotalNum.setText(data.day_order);
        tvOrderYouxiaoNum.setText(data.day_order2);
        tvOrderDaifukuan.setText(data.pay_count);
        tvXiaoshoue.setText(data.sell_total);
        tvXinzenghuiyuanNum.setText(data.member_count2);
        tvOrderShouhouNum.setText(data.day_order3);
        tvYugushouru.setText(data.income);
        tvJinrifangkeNum.setText(data.look_count);
        //可见性
        if (!BaseApp.getmUtil().isKejian()) {
            // Flag off: the closed-eye icon, and six asterisks in place of the total.
            ivKejian.setImageResource(R.drawable.bukejian);
            tvMoney.setText("******");
        } else {
            ivKejian.setImageResource(R.drawable.kejian);
            tvMoney.setText(storeInfoBean.total);
        }
    }

    /**
     * One handler for every tappable row; only the ids listed in the annotation reach it.
     */
    @OnClick({R.id.iv_head, R.id.tv_nickname, R.id.ll_daifukuan, R.id.ll_daipingjia, R.id.ll_daishouhuo, R.id.ll_daiziti, R.id.ll_kejian, R.id.ll_mendian, R.id.ll_shouyitixian, R.id.ll_yaoqinghaoyou, R.id.ll_youhuiquanguanli, R.id.rl_order, R.id.tv_time, R.id.tv_qiehuanyonghu, R.id.ll_lianxikefu, R.id.ll_jiesuanjilu, R.id.ll_wodetuandui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_nickname:
                startActivity(StoreSetActivity.class);
                break;
            case R.id.ll_daifukuan:
                // StoreOrderListActivity receives the tab to open as "index": ll_daifukuan and
                // rl_order give 0, ll_daishouhuo 1, ll_daiziti 2, ll_daipingjia 3.
                startActivity(new Intent(getContext(), StoreOrderListActivity.class).putExtra("index", 0));
                break;
            case R.id.ll_daipingjia:
                startActivity(new Intent(getContext(), StoreOrderListActivity.class).putExtra("index", 3));
                break;
            case R.id.ll_daishouhuo:
                startActivity(new Intent(getContext(), StoreOrderListActivity.class).putExtra("index", 1));
                break;
            case R.id.ll_daiziti:
                startActivity(new Intent(getContext(), StoreOrderListActivity.class).putExtra("index", 2));
                break;
            case R.id.ll_kejian:
                // Toggles the shared flag and updates the icon and balance at once, rather than
                // waiting for the next model call. Before the first data the balance is left for
                // model to show.
                if (BaseApp.getmUtil().isKejian()) {
                    BaseApp.getmUtil().setKejian(false);
                    ivKejian.setImageResource(R.drawable.bukejian);
                    tvMoney.setText("******");
                } else {
                    BaseApp.getmUtil().setKejian(true);
                    ivKejian.setImageResource(R.drawable.kejian);
                    if (storeInfoBean != null) tvMoney.setText(storeInfoBean.total);
                }
                break;
            case R.id.ll_lianxikefu:
                // Returns until getSetting has succeeded, so no popup opens without a number.
                if (aboutBean == null) return;
                // Proceeds only when ClickUtil.canClick() returns true.
                if (ClickUtil.canClick()) {
                    KefuPopup kefuPopup = new KefuPopup(getContext(), aboutBean.tel);
                    new XPopup.Builder(getContext()).asCustom(kefuPopup).show();
                    // The listener is attached after show(); the popup's logout callback closes
                    // the popup and opens the dialer with aboutBean.tel.
                    kefuPopup.setLogoutListener(new KefuPopup.LogoutListener() {
                        @Override
                        public void logout() {
                            kefuPopup.dismiss();
                            PhoneUtils.dial(aboutBean.tel);

                        }
                    });
                }
                break;
            case R.id.ll_mendian:
                // H5Activity is opened with type 3.
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 3));
                break;
            case R.id.ll_shouyitixian:
                startActivity(StoreQianbaoActivity.class);
                break;
            case R.id.ll_yaoqinghaoyou:
                startActivity(YaoqingHaoyouActivity.class);
                break;
            case R.id.ll_youhuiquanguanli:
                startActivity(VipCenterActivity.class);
                break;
            case R.id.rl_order:
                startActivity(new Intent(getContext(), StoreOrderListActivity.class).putExtra("index", 0));
                break;
            case R.id.tv_time:
                if (ClickUtil.canClick()) {
                    // One popup is created on first use and reused on later taps; it is shown only
                    // if it is not already on screen.
                    if (birthdayPopup == null) {
                        birthdayPopup = new BirthdayPopup(getContext());
                    }
                    if (!birthdayPopup.isShow()) {
                        new XPopup.Builder(getContext()).asCustom(birthdayPopup).show();
                    }
                    // Set on every tap: a picked date updates the label, becomes currentTime for
                    // later onResume reloads, and triggers a reload at once.
                    birthdayPopup.setMyOnClickListener(new BirthdayPopup.MyOnClickListener() {
                        @Override
                        public void selected(String data) {
                            tvTime.setText(data);
                            currentTime = data;
                            presenter.getData(currentTime);
                        }
                    });
                }
                break;
            case R.id.tv_qiehuanyonghu:
                // Switches to MainActivity and finishes the store main activity through its static
                // reference, leaving the store screens.
                startActivity(MainActivity.class);
                StoreMainActivity.storeMainActivity.finish();
                break;
        }
    }

    BirthdayPopup birthdayPopup;

    public void getSetting() {
        // The request carries an empty parameter map, passed through JiamiUtil.jiami before it is
        // sent.
        HashMap<String, Object> params = new HashMap<>();

        HttpUtils.about(new SubscriberRes<AboutBean>() {
            @Override
            public void onSuccess(AboutBean result) {
                // Only success stores the result; on failure aboutBean keeps its previous value.
                aboutBean = result;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(params));
    }
}
