/*
 * Shows one store's home page: a collapsing header with the store's image, name, hours, phone and
 * address, and below it a two-column grid of goods that the base refresh activity loads through
 * StoreIndexPresenter using a shared ConditionBean. The presenter's results arrive through two
 * callbacks: model fills the header and addNews appends goods pages. Sort tabs and the search box
 * change the condition and then ask for a refresh from page 1. A cart icon on a good fetches its
 * detail and opens a spec popup, and the address text opens a confirm dialog that starts map
 * navigation.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.GoodAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.StoreIndexBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.StoreIndexPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityArrayView;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*门店*/
public class StoreHomeActivity extends MySwipeRefreshActivity<StoreIndexPresenter, GoodAdapter, GoodBean> implements EntityArrayView<GoodBean, StoreIndexBean> {

    /**
     * The dark back icon shows while the scrim is hidden and the other back icon while it is
     * shown; the scrim listener in initAllMembersView swaps them, and both close the page.
     */
    @BindView(R.id.iv_fanhui_black)
    ImageView ivFanhuiBlack;
    @BindView(R.id.iv_fanhui_new)
    ImageView ivFanhuiNew;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_name1)
    TextView tvStoreName1;
    @BindView(R.id.iv_xing1)
    ImageView ivXing1;
    @BindView(R.id.iv_xing2)
    ImageView ivXing2;
    @BindView(R.id.iv_xing3)
    ImageView ivXing3;
    @BindView(R.id.iv_xing4)
    ImageView ivXing4;
    @BindView(R.id.iv_xing5)
    ImageView ivXing5;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_head)
    Toolbar llHead;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_renmen)
    TextView tvRenmen;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_xinpin)
    TextView tvXinpin;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.iv_store_img)
    CustomRoundAngleImageView ivStoreImg;
    /**
     * Null until the presenter first calls model; the phone and address click handlers check it so
     * taps before data arrives do nothing.
     */
    StoreIndexBean storeIndexBean;
    /**
     * Created only once, on the first initAllMembersView call, then reset and reconfigured on each
     * call.
     */
    ImmersionBar immersionBar;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns, so each good takes half the list width.
        return new GridLayoutManager(getContext(), 2);
    }
    /**
     * Built in initAllMembersView, then shown by the sort tabs and dismissed from addNews, so it
     * must exist before either can run.
     */
    LoadingPopupView loadingPopupView;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_store_home;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected GoodAdapter provideAdapter() {
        return new GoodAdapter();
    }

    @Override
    public StoreIndexPresenter createPresenter() {
        return new StoreIndexPresenter();
    }
    /**
     * A single instance handed to the base class through setCondition, so the keyword and the
     * order type stay in it together: a search keyword remains in force when a sort tab is chosen
     * later, and the reverse.
     */
    ConditionBean conditionBean=new ConditionBean();
    String order_type="";
    /**
     * Lets model load the store image only on its first call; later refreshes update the texts but
     * keep the image already shown.
     */
    boolean isFirst=true;
    @Override
    protected void initAllMembersView() {
        // The order type is written into the condition and handed over with setCondition before
        // super.initAllMembersView() runs, so the base setup already sees an order type ("" means
        // all).
        conditionBean.setOrder_type(order_type);
        setCondition(conditionBean);
        super.initAllMembersView();

        // No shadow behind it and a custom layout, so the grid stays visible while a sort change
        // loads.
        loadingPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asLoading()
                .bindLayout(R.layout.ui_popup_loading);
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false)
                .navigationBarColor(R.color.theme_color)
                .autoDarkModeEnable(true, 0.2f)
                .init();
        // Places the toolbar below the status bar, which ImmersionBar leaves transparent over the
        // header.
        ImmersionBar.setTitleBar(this, llHead);
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                // When the scrim is shown the toolbar takes the theme colour and shows the store
                // name and the other back icon; when it is hidden the toolbar is transparent and
                // only the dark back icon stays.
                if (shown) {
                    llHead.setBackgroundColor(getContext().getResources().getColor(R.color.theme_color));
                    ivFanhuiNew.setVisibility(View.VISIBLE);
                    tvStoreName1.setVisibility(View.VISIBLE);
                    ivFanhuiBlack.setVisibility(View.GONE);
                    coolapsingToolbar.setContentScrim(null);
                } else {
                    llHead.setBackgroundColor(Color.TRANSPARENT);
                    ivFanhuiNew.setVisibility(View.GONE);
                    tvStoreName1.setVisibility(View.GONE);
                    ivFanhuiBlack.setVisibility(View.VISIBLE);

                }
            }
        });
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });


        // A tap anywhere on a good opens its detail page, passing only the productId extra.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GoodBean bean = (GoodBean) adapter.getData().get(position);
                getContext().startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId",bean.productId));

            }
        });
        // The adapter reports child clicks only for registered view ids, so without this call the
        // cart listener below would never fire.
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.iv_gouwuche){
                    // ClickUtil.canClick gates repeated taps, so a quick double tap on the cart
                    // icon does not start two detail requests and open two popups.
                    if (ClickUtil.canClick()) {
                        GoodBean bean = (GoodBean) adapter.getData().get(position);
                        getData(bean.productId);
                    }
                }
            }
        });
    }

    /**
     * Requests the full detail of one good for the logged-in member and, on success, opens
     * GuigePopup with it. The parameter map passes through JiamiUtil.jiami before it reaches
     * HttpUtils.goodsInfo, and no popup opens when the request does not succeed.
     */
    public void getData(String productId) {
        Map<String, Object> map = new HashMap<>();
        // Reads the member id from the stored user info, so it assumes a logged-in user whose info
        // is already loaded.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                GuigePopup guigePopup = new GuigePopup(StoreHomeActivity.this.getContext(), bean);
                // The popup closes neither on back press nor on a touch outside it, so only its
                // own controls can dismiss it.
                new XPopup.Builder(StoreHomeActivity.this.getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(guigePopup).show();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }
    @Override
    public void model(StoreIndexBean storeIndexBean) {
        this.storeIndexBean = storeIndexBean;
        if(isFirst){
            TextUtil.getImagePath(getContext(), storeIndexBean.store.store_img,ivStoreImg,6,true);

        }
        isFirst=false;
        tvStoreName.setText(storeIndexBean.store.store_name);
        tvStoreName1.setText(storeIndexBean.store.store_name);

        tvTime.setText("营业时间："+storeIndexBean.store.work_time);
        tvTel.setText("电话 "+storeIndexBean.store.tel);
        tvAddress.setText("地址 "+storeIndexBean.store.location);


    }

    @Override
    public void addNews(List<GoodBean> mData, int page) {
        super.addNews( mData, page);
        // Checks the base class's page field rather than the page parameter, so the empty view
        // depends on the page the base class now records.
        if(this.page==1&&mData.size()==0){
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingPopupView.dismiss();
            }
        }, 300);
    }

    /**
     * Opens the map app at the store's position when its package is installed. Otherwise it shows
     * a warning and opens the map web page in a browser through the given context. Any exception
     * while building or starting either intent is only printed, so a failed launch leaves the page
     * unchanged.
     */
    public void navigation(Context context,String lat,String lng, String location) {
        try {
            Intent intent = new Intent();
            // Only the place name is URI-encoded; lat and lng go in as given, so they must already
            // be plain numeric strings, for example lat=31.23 and lon=121.47.
            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname&poiname=" + Uri.encode(location) + "&lat=" + lat+"&lon="+lng+"&dev=0"));

            // The installed check picks the app intent or the web fallback before anything starts,
            // rather than relying on the start failing.
            boolean installed = isInstalled("com.autonavi.minimap");
            if (installed) {
                startActivity(intent);
            } else {
                ToolsUtils.showWarning("高德地图没有安装");
                Intent webIntent = new Intent();
                webIntent.setData(Uri.parse("http://wap.amap.com/"));
                webIntent.setAction(Intent.ACTION_VIEW);
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An app counts as installed if the package manager knows its package (the manifest's
     * queries entry makes the map app visible from Android 11).
     */
    public boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Both back icons close the page. The phone text dials the store, and the address text asks
     * for confirmation before navigation; both do nothing until the store data has arrived.
     */
    @OnClick({R.id.iv_fanhui_black, R.id.tv_tel, R.id.tv_address, R.id.tv_zonghe, R.id.tv_xiaoliang, R.id.tv_all, R.id.tv_xinpin, R.id.tv_tuijian, R.id.tv_renmen, R.id.iv_fanhui_new, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui_black:
            case R.id.iv_fanhui_new:
                finishActivity();
                break;
            case R.id.tv_tel:
                if (storeIndexBean == null) break;
                PhoneUtils.dial(storeIndexBean.store.tel);
                break;
            case R.id.tv_address:
                if (storeIndexBean == null) break;
                // The listener is attached after show; the dialog needs it before a button is
                // tapped, which a user cannot do in between.
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                confirmPopupView.setTitleContent("导航提示", "即将使用高德地图为您导航到:" + storeIndexBean.store.location, "");
                new XPopup.Builder(getContext())
                        .asCustom(confirmPopupView).show();
                confirmPopupView.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmPopupView.dismiss();
                        // Reads the store position from the field at confirm time, so it uses
                        // whatever store data has loaded most recently.
                        navigation(getContext(),storeIndexBean.store.lat,storeIndexBean.store.lng, storeIndexBean.store.location);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        confirmPopupView.dismiss();
                    }
                });
                break;
            case R.id.tv_zonghe:
                tvZonghe.setTextColor(getResources().getColor(R.color.theme_color));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.theme_black));
                break;
            case R.id.tv_xiaoliang:
                tvZonghe.setTextColor(getResources().getColor(R.color.theme_black));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.tv_search:
                // The keyword goes into the shared condition without a setCondition call and takes
                // effect on the refresh. An empty box stores an empty keyword, which clears the
                // previous search.
                String keyword=etSearchkey.getText().toString();
                conditionBean.setKeyword(keyword);
                requestDataRefresh();
                break;
            // Each sort tab follows the same steps: set order_type ("" all, "1", "2", "3"), hand
            // the condition over with setCondition, show loading, refresh from page 1, then restyle all
            // four tabs so only the chosen one is filled. A new tab needs a case here, and every
            // existing case must restyle it too.
            case R.id.tv_all:
                order_type="";
                conditionBean.setOrder_type("");
                setCondition(conditionBean);
                // Shown before the refresh starts; addNews dismisses it 300 ms after the new first
                // page arrives.
                loadingPopupView.show();
                requestDataRefresh();

                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_orange4));
                tvXinpin.setTextColor(getResources().getColor(R.color.theme_black9));
                tvXinpin.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvTuijian.setTextColor(getResources().getColor(R.color.theme_black9));
                tvTuijian.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvRenmen.setTextColor(getResources().getColor(R.color.theme_black9));
                tvRenmen.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                break;
            case R.id.tv_xinpin:
                // "1" is the order type for this tab; the value and the other tabs' values only
                // have meaning on the server side of the request.
                order_type="1";
                conditionBean.setOrder_type("1");
                setCondition(conditionBean);
                loadingPopupView.show();
                requestDataRefresh();
                tvAll.setTextColor(getResources().getColor(R.color.theme_black9));
                tvAll.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvXinpin.setTextColor(getResources().getColor(R.color.white));
                tvXinpin.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_orange4));
                tvTuijian.setTextColor(getResources().getColor(R.color.theme_black9));
                tvTuijian.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvRenmen.setTextColor(getResources().getColor(R.color.theme_black9));
                tvRenmen.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));

                break;
            case R.id.tv_tuijian:
                // Order type "2" for this tab; the rest follows the shared steps above.
                order_type="2";
                conditionBean.setOrder_type("2");
                setCondition(conditionBean);
                loadingPopupView.show();
                requestDataRefresh();
                tvAll.setTextColor(getResources().getColor(R.color.theme_black9));
                tvAll.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvXinpin.setTextColor(getResources().getColor(R.color.theme_black9));
                tvXinpin.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvTuijian.setTextColor(getResources().getColor(R.color.white));
                tvTuijian.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_orange4));
                tvRenmen.setTextColor(getResources().getColor(R.color.theme_black9));
                tvRenmen.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));

                break;
            case R.id.tv_renmen:
                // Order type "3" for this tab; like the others it keeps any keyword already stored
                // in the condition.
                order_type="3";
                conditionBean.setOrder_type("3");
                setCondition(conditionBean);
                loadingPopupView.show();
                requestDataRefresh();
                tvAll.setTextColor(getResources().getColor(R.color.theme_black9));
                tvAll.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvXinpin.setTextColor(getResources().getColor(R.color.theme_black9));
                tvXinpin.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvTuijian.setTextColor(getResources().getColor(R.color.theme_black9));
                tvTuijian.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_order_gray4));
                tvRenmen.setTextColor(getResources().getColor(R.color.white));
                tvRenmen.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_orange4));
                break;
        }
    }
}
