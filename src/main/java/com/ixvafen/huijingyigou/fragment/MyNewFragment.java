/*
 * Drives the account screen: it shows the signed-in user's profile, counters, wallet, membership
 * state and a horizontal strip of recent goods, and routes each tapped entry to its activity. User
 * data is fetched with presenter.getData() when the fragment is shown, resumed or receives a
 * SuccessBean event, and it arrives in model(), which also saves it as the app-wide user info. The
 * goods strip is loaded in getZujiList on every resume, and getSetting runs once at view setup to
 * fill aboutBean, which the contact entry needs before it will respond. Several click targets
 * depend on fields of the saved user info, so what they do follows the latest model() call.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.AddressActivity;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.activity.GuanzhuActivity;
import com.ixvafen.huijingyigou.activity.H5Activity;
import com.ixvafen.huijingyigou.activity.HH5Activity;
import com.ixvafen.huijingyigou.activity.JifenActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.MendianRuzhuActivity;
import com.ixvafen.huijingyigou.activity.OrderListActivity;
import com.ixvafen.huijingyigou.activity.OrderRefundListActivity;
import com.ixvafen.huijingyigou.activity.QianbaoActivity;
import com.ixvafen.huijingyigou.activity.SetActivity;
import com.ixvafen.huijingyigou.activity.StoreMainActivity;
import com.ixvafen.huijingyigou.activity.TeamActivity;
import com.ixvafen.huijingyigou.activity.TijiaoChenggongActivity;
import com.ixvafen.huijingyigou.activity.TixianActivity;
import com.ixvafen.huijingyigou.activity.VipActivity;
import com.ixvafen.huijingyigou.activity.YaoqingHaoyouActivity;
import com.ixvafen.huijingyigou.activity.YouhuiquanActivity;
import com.ixvafen.huijingyigou.adapter.GoodZujiAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.AboutBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.KefuPopup;
import com.ixvafen.huijingyigou.presenter.UserInfoPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;
import com.ixvafen.huijingyigou.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNewFragment extends ToolBarFragment<UserInfoPresenter> implements EntityView<LoginBean> {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.ll_daifukuan)
    LinearLayout llDaifukuan;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daipingjia)
    LinearLayout llDaipingjia;
    @BindView(R.id.ll_daiziti)
    LinearLayout llDaiziti;
    @BindView(R.id.ll_tequan)
    LinearLayout llTequan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_shouyitixian)
    LinearLayout llShouyitixian;
    @BindView(R.id.ll_youhuiquanguanli)
    LinearLayout llYouhuiquanguanli;
    @BindView(R.id.tv_youhuiquan_num)
    TextView tvYouhuiquanNum;
    @BindView(R.id.ll_dizhiguanli)
    LinearLayout llDizhiguanli;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;
    @BindView(R.id.ll_hehuoren)
    LinearLayout llHehuoren;
    @BindView(R.id.ll_shangjia)
    LinearLayout llShangjia;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.ll_wodetuandui)
    LinearLayout llWodetuandui;
    @BindView(R.id.ll_yaoqinghaoyou)
    LinearLayout llYaoqinghaoyou;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.ll_bangzhuwenda)
    LinearLayout llBangzhuwenda;
    @BindView(R.id.ll_lianxikefu)
    LinearLayout llLianxikefu;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.rl_zuji)
    RelativeLayout rlZuji;
    @BindView(R.id.recycle_view_zuji)
    RecyclerView recycleViewZuji;
    @BindView(R.id.view_zuji)
    View viewZuji;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Filled only by a successful getSetting response; it stays null until then, and the contact
     * entry ignores taps while it is null.
     */
    AboutBean aboutBean;
    GoodZujiAdapter goodZujiAdapter;
    /**
     * Created once in initAllMembersView and reused, so onHiddenChanged assumes the view has
     * already been set up.
     */
    ImmersionBar immersionBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_wode_new;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Shown again after being hidden: the status bar style is reapplied and user data is requested
     * again, so counters stay current when switching back to this tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            immersionBar.reset().statusBarDarkFont(false).init();
            presenter.getData();
        }
    }
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (immersionBar==null){
            immersionBar=ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false).init();
        // Pushes the top row down by the status bar height so it is not drawn under the immersive
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(llSetting);
        getSetting();
        // The loading overlay is shown here and hidden by the delayed task in model() once data
        // has arrived.
        llLoading.setVisibility(View.VISIBLE);
        lottieView.setAnimation(R.raw.loading1);
        goodZujiAdapter = new GoodZujiAdapter();
        // Horizontal, non-reversed list for the recently viewed goods.
        recycleViewZuji.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewZuji.setAdapter(goodZujiAdapter);
        goodZujiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which getZujiList replaces on
                // each resume.
                GoodBean bean = goodZujiAdapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId", bean.productId));
            }
        });
        // EventBus throws if the same subscriber is registered twice, and view setup can run more
        // than once, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the refresh it starts may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(SuccessBean bean) {
        presenter.getData();
    }

    /**
     * Both the user data and the goods strip are reloaded each time the fragment resumes, not only
     * on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getData();
        getZujiList();
    }

    /**
     * Requests page 1 of records of type 4 for the saved user's memberId; the map goes through
     * JiamiUtil.jiami before being sent. The memberId comes from the stored user info, so it
     * reflects the most recent model() call or whatever was saved before it.
     */
    public void getZujiList() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("type", 4);
        map.put("page", 1);
        HttpUtils.recordList(new SubscriberRes<PageBean<GoodBean>>() {
            @Override
            public void onSuccess(PageBean<GoodBean> bean) {
                goodZujiAdapter.setNewInstance(bean.list);
                // An empty list hides viewZuji, and any non-empty list shows it again, so the view
                // follows each reload.
                if (bean.list.size() == 0) {
                    viewZuji.setVisibility(View.GONE);
                } else {
                    viewZuji.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * EntityView callback that receives the LoginBean. It stores the bean first, so every later
     * read of getUserinfo(), including the store_ok check at the end and the click handlers, sees
     * this response.
     */
    @Override
    public void model(LoginBean bean) {
        BaseApp.getmUtil().setUserInfo(bean);
        tvNickname.setText(bean.nickName);
        tvId.setText("ID " + bean.memberId);
        TextUtil.getImagePath(getContext(), bean.image_head, ivHead, 1, true);
        // Numeric counts are joined with an empty string to make text, because setText with an int
        // would be taken as a resource id.
        tvGuanzhu.setText(bean.focus_count + "");
        tvShoucang.setText(bean.collect_count + "");
        tvFenxiang.setText(bean.share_count + "");
        tvJifen.setText(bean.comment_count + "");
        tvMoney.setText(bean.wallet + "");
        tvYouhuiquanNum.setText(bean.point);
        // The level badge is removed from layout when grade_name is empty and restored when a
        // later response has one.
        if (StringUtil.isEmpty(bean.grade_name)) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText(bean.grade_name);
        }
        // Only is_vip equal to "2" shows the expiry date with the renew label; any other value,
        // null included, shows the not-yet-member text with the activate label.
        if ("2".equals(bean.is_vip)) {
            tvVipTime.setText(bean.vip_stop_time + "到期");
            tvKaitong.setText("续费");
        } else {
            tvVipTime.setText("暂未开通会员");
            tvKaitong.setText("开通");
        }
        // After 500 ms the loading overlay is hidden, but only if the animation is still running
        // at that moment. The Handler is created on the thread running model().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                    llLoading.setVisibility(View.GONE);
                }
            }
        }, 500);
        // Reads store_ok from the user info just saved above, so this effectively checks
        // bean.store_ok; only state "2" records the storeId.
        if ("2".equals(BaseApp.getmUtil().getUserinfo().store_ok)) {
            BaseApp.getmUtil().setMystoreid(bean.storeId);
        }
    }

    /**
     * One handler for every bound entry on the screen; it branches on the clicked view's id.
     */
    @OnClick({R.id.ll_guanzhu, R.id.tv_kaitong, R.id.ll_daifukuan, R.id.ll_daipingjia, R.id.ll_daishouhuo, R.id.ll_daiziti, R.id.ll_tequan, R.id.ll_shouyitixian, R.id.ll_youhuiquanguanli, R.id.ll_jifen, R.id.ll_fenxiang, R.id.ll_shoucang, R.id.rl_order, R.id.ll_youhuiquan, R.id.ll_mendian, R.id.ll_hehuoren, R.id.ll_wodetuandui, R.id.ll_yaoqinghaoyou, R.id.iv_head, R.id.iv_set, R.id.ll_dizhiguanli, R.id.ll_shangjia, R.id.rl_zuji, R.id.ll_bangzhuwenda, R.id.ll_lianxikefu, R.id.tv_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar, the settings icon and the nickname all open the same settings screen.
            case R.id.iv_head:
            case R.id.iv_set:
            case R.id.tv_nickname:
                startActivity(SetActivity.class);
                break;
            case R.id.tv_kaitong:
                startActivity(VipActivity.class);
                break;
            // The order list opens on a tab chosen by index: 0 for the whole list, then 1, 2 and 3
            // for the three status entries below. The ll_daipingjia entry instead opens the refund
            // list at index 0.
            case R.id.rl_order:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("index", 0));
                break;
            case R.id.ll_daifukuan:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("index", 1));
                break;
            case R.id.ll_daishouhuo:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("index", 2));
                break;
            case R.id.ll_daipingjia:
                startActivity(new Intent(getContext(), OrderRefundListActivity.class).putExtra("index", 0));
                break;
            case R.id.ll_daiziti:
                startActivity(new Intent(getContext(), OrderListActivity.class).putExtra("index", 3));
                break;
            // ll_jifen and rl_zuji share type "4", the same type number getZujiList requests,
            // while the other three counters use types "2", "1" and "3".
            case R.id.ll_jifen:
            case R.id.rl_zuji:
                startActivity(new Intent(getContext(), GuanzhuActivity.class).putExtra("type", "4"));
                break;
            case R.id.ll_guanzhu:
                startActivity(new Intent(getContext(), GuanzhuActivity.class).putExtra("type", "2"));
                break;
            case R.id.ll_shoucang:
                startActivity(new Intent(getContext(), GuanzhuActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_fenxiang:
                startActivity(new Intent(getContext(), GuanzhuActivity.class).putExtra("type", "3"));
                break;
            case R.id.ll_tequan:
                startActivity(QianbaoActivity.class);
                break;
            case R.id.ll_shouyitixian:
                startActivity(TixianActivity.class);
                break;
            case R.id.ll_youhuiquanguanli:
                startActivity(YouhuiquanActivity.class);
                break;
            case R.id.ll_dizhiguanli:
                startActivity(AddressActivity.class);
                break;
            // Nothing happens when the saved user info has no agent_url.
            case R.id.ll_hehuoren:
                if (!StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().agent_url)) {
                    startActivity(new Intent(getContext(), HH5Activity.class).putExtra("url", BaseApp.getmUtil().getUserinfo().agent_url));
                }
                break;
            // The H5 page is chosen by an int type extra, 5 here and 6 for ll_bangzhuwenda, and is
            // started through the context rather than the fragment.
            case R.id.ll_shangjia:
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",5));
                break;
            // Branches on the saved store_ok: "0" opens the application form, "1" opens the
            // submitted page with type 1, "2" opens the store screen and finishes MainActivity
            // through its static reference, and "3" shows a warning and reopens the form. Any
            // other value, null included, does nothing.
            case R.id.ll_mendian:
                if ("0".equals(BaseApp.getmUtil().getUserinfo().store_ok)) {
                    startActivity(MendianRuzhuActivity.class);
                } else if ("1".equals(BaseApp.getmUtil().getUserinfo().store_ok)) {
                    startActivity(new Intent(getContext(), TijiaoChenggongActivity.class).putExtra("type", 1));
                } else if ("2".equals(BaseApp.getmUtil().getUserinfo().store_ok)) {
                    startActivity(StoreMainActivity.class);
                    MainActivity.mainActivity.finish();
                } else if ("3".equals(BaseApp.getmUtil().getUserinfo().store_ok)) {
                    ToolsUtils.showWarning("审核未通过，请重新提交");
                    startActivity(MendianRuzhuActivity.class);
                }
                break;
            case R.id.ll_wodetuandui:
                startActivity(TeamActivity.class);
                break;
            case R.id.ll_yaoqinghaoyou:
                startActivity(YaoqingHaoyouActivity.class);
                break;
            case R.id.ll_youhuiquan:
                startActivity(JifenActivity.class);
                break;
            case R.id.ll_bangzhuwenda:
                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type",6));
                break;
            // Works only after getSetting has filled aboutBean and when ClickUtil.canClick()
            // allows the tap. The popup gets the phone number, and its listener closes it and then
            // dials that same number.
            case R.id.ll_lianxikefu:
                if (aboutBean != null&&ClickUtil.canClick()) {
                    KefuPopup kefuPopup=new KefuPopup(getContext(),aboutBean.tel);
                    new XPopup.Builder(getContext())
                            .asCustom(kefuPopup)
                            .show();
                    kefuPopup.setLogoutListener(new KefuPopup.LogoutListener() {
                        @Override
                        public void logout() {
                            kefuPopup.dismiss();
                            PhoneUtils.dial(aboutBean.tel);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Called once from initAllMembersView with an empty request map passed through
     * JiamiUtil.jiami. A failed call leaves aboutBean null, which keeps the contact entry inert
     * until the view is set up again.
     */
    public void getSetting() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.about(new SubscriberRes<AboutBean>() {
            @Override
            public void onSuccess(AboutBean aboutBean) {
                // The qualified this is needed because the callback parameter shadows the field of
                // the same name.
                MyNewFragment.this.aboutBean = aboutBean;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
