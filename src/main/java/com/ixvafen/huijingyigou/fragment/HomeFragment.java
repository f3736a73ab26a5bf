/*
 * Drives the home screen. On setup it loads the nearest store, asks the presenter for home data,
 * schedules an update check and a location prompt, and wires list adapters whose taps open label,
 * specialty, search, store or message screens. The presenter hands a HomeBean to model, which
 * fills the marquee, label tabs, banner, paged specialty grid with its dot indicator and two label
 * lists, then hides the loading overlay. Location goes through dingwei; a successful location
 * result is stored in BaseApp's util and reloads both the home data and the nearby store.
 * Pull-to-refresh and StoreBean events on EventBus refresh parts of the screen again.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.LabelGoodActivity;
import com.ixvafen.huijingyigou.activity.SearchGoodActivity;
import com.ixvafen.huijingyigou.activity.StoreActivity;
import com.ixvafen.huijingyigou.activity.TechanZhuanquActivity;
import com.ixvafen.huijingyigou.activity.XiaoxiActivity;
import com.ixvafen.huijingyigou.adapter.DotAdpater;
import com.ixvafen.huijingyigou.adapter.HomeGoodOneAdapter;
import com.ixvafen.huijingyigou.adapter.TechanAdapter;
import com.ixvafen.huijingyigou.adapter.ViewPagerAdapter;
import com.ixvafen.huijingyigou.adapter.ZhubaoAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarFragment;
import com.ixvafen.huijingyigou.bean.DotBean;
import com.ixvafen.huijingyigou.bean.HomeBean;
import com.ixvafen.huijingyigou.bean.LabelBean;
import com.ixvafen.huijingyigou.bean.MyLocationBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.bean.SlideBean;
import com.ixvafen.huijingyigou.bean.StoreBean;
import com.ixvafen.huijingyigou.bean.TechanBean;
import com.ixvafen.huijingyigou.bean.UpdateBean;
import com.ixvafen.huijingyigou.gaode.LocationCallBack;
import com.ixvafen.huijingyigou.gaode.MapLocationHelper;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.DingweiTishiPopup;
import com.ixvafen.huijingyigou.popup.UpdatePopup;
import com.ixvafen.huijingyigou.presenter.HomePresenter;
import com.ixvafen.huijingyigou.utils.BannerHomeUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EntityView so that the presenter returned by createPresenter can pass HomeBean
 * results back through model.
 */
public class HomeFragment extends ToolBarFragment<HomePresenter> implements EntityView<HomeBean> {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_tiyandian)
    LinearLayout llTiyandian;
    @BindView(R.id.tv_tiyandian)
    TextView tvTiyandian;

    @BindView(R.id.ll_techan)
    LinearLayout llTechan;
    @BindView(R.id.viewPager_techan)
    ViewPager viewPagerTechan;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    TechanAdapter techanAdapter;
    ZhubaoAdapter zhubaoAdapter;
    HomeGoodOneAdapter homeGoodOneAdapter;

    @BindView(R.id.recycle_view_techan)
    RecyclerView recycleViewTechan;
    @BindView(R.id.recycle_view_zhubao)
    RecyclerView recycleViewZhubao;
    @BindView(R.id.recycle_view_good)
    RecyclerView recycleViewGood;

    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Latest HomeBean given to model. It is set before the tabs are rebuilt, so the tab listeners
     * can read label1 for whichever tab is tapped.
     */
    HomeBean homeBean;
    /**
     * Created once in initAllMembersView. The location tip prompt and onHiddenChanged reuse this
     * same instance to reset the status bar styling.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_tongzhi)
    ImageView ivTongzhi;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * Number of specialty items on each ViewPager page. model divides bean.style by this value to
     * get pageCount and slices the list into chunks of this size.
     */
    private int pageSize = 8;
    /**
     * Number of specialty pages. It is recomputed on every model call and also sets how many
     * indicator dots are built.
     */
    private int pageCount;
    private int curIndex = 0;
    @BindView(R.id.recycle_view_bottom)
    RecyclerView recycleViewBottom;

    List<DotBean> dotList = new ArrayList<>();
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Gives a newly selected tab a freshly inflated TextView that shows its title in the selected
     * state. For an unselected tab it drops the custom view, so the tab returns to the default
     * look. A view is inflated on every call, including unselect, where it goes unused.
     */
    private void initUpData(TabLayout.Tab tab, boolean select) {
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text0, null);
        if (select) {
            tabView.setSelected(true);
            tabView.setText(tab.getText());
            tab.setCustomView(tabView);
        } else {
            tab.setCustomView(null);
        }
    }

    /**
     * This styling listener is added with addOnTabSelectedListener. The navigation listener set
     * later with setOnTabSelectedListener therefore runs alongside it instead of replacing it.
     */
    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initUpData(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initUpData(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * When the fragment is shown again after being hidden, restores light status bar text, which
     * the location tip prompt may have switched to dark. It relies on immersionBar having been
     * created in initAllMembersView.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            immersionBar.reset().statusBarDarkFont(false).autoDarkModeEnable(true, 0.2f).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests page 1 of the store list for the current member near the saved location. The first
     * result becomes the selected store: it and its id are saved in BaseApp's util and its name is
     * shown. An empty list leaves the earlier store untouched.
     */
    public void getFujinStore() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        // With no saved location, both coordinates fall back to fixed values, so a latitude and
        // longitude are always sent.
        map.put("lat", BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lat : 31.241690);
        map.put("lng", BaseApp.getmUtil().getMyLocation() != null ? BaseApp.getmUtil().getMyLocation().lng : 121.494910);
        // The parameter map goes through JiamiUtil.jiami before sending, as with the other
        // requests in this class.
        HttpUtils.storeList(new SubscriberRes<PageBean<StoreBean>>() {
            @Override
            public void onSuccess(PageBean<StoreBean> model) {
                if (model.list.size() > 0) {
                    BaseApp.getmUtil().setStoreinfo(model.list.get(0));
                    tvTiyandian.setText(model.list.get(0).store_name);
                    BaseApp.getmUtil().setStoreid(model.list.get(0).storeId);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Sets up the screen in order: shows the overlay, registers for events, and loads the store.
     * It then wires the tabs, starts the first data load and sets up refresh, the status bar, the
     * adapters and two delayed tasks.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The loading overlay stays visible until model hides it 500 ms after data arrives.
        llLoading.setVisibility(View.VISIBLE);
        lottieView.setAnimation(R.raw.loading1);
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        // Registration keeps updateStore receiving StoreBean events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFujinStore();
        initTabLayout();
        // Tab positions are offset by one from label1 because model always adds the fixed first
        // tab before the labels. For example, the tab at position 3 opens label1.get(2). The fixed
        // tab opens nothing, which also covers the automatic selection of the first tab when model
        // adds it to the emptied layout.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!"全部".equals(tab.getText().toString())) {
                    int position = tab.getPosition();
                    startActivity(new Intent(getContext(), LabelGoodActivity.class)
                            .putExtra("labelId", homeBean.label1.get(position - 1).id)
                            .putExtra("labelName", homeBean.label1.get(position - 1).name));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a label tab opens its screen again, since onTabSelected does not fire
            // for a tab that is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (!"全部".equals(tab.getText().toString())) {
                    int position = tab.getPosition();
                    startActivity(new Intent(getContext(), LabelGoodActivity.class)
                            .putExtra("labelId", homeBean.label1.get(position - 1).id)
                            .putExtra("labelName", homeBean.label1.get(position - 1).name));
                }
            }
        });
        // First load; the result arrives through model. Load-more is disabled, so the refresh
        // gesture only repeats this call.
        presenter.getData();
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        // Built only if missing, so the same ImmersionBar is shared with the other status bar
        // changes in this class.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false).init();
        // Adds a top margin equal to the status bar height so the header sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);
        homeGoodOneAdapter = new HomeGoodOneAdapter();
        // Only taps on a row's rl_moren child reach onItemChildClick, which opens that row's
        // label.
        homeGoodOneAdapter.addChildClickViewIds(R.id.rl_moren);
        homeGoodOneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LabelBean model = homeGoodOneAdapter.getData().get(position);
                startActivity(new Intent(getContext(), LabelGoodActivity.class)
                        .putExtra("labelId", model.id)
                        .putExtra("labelName", model.name));
            }
        });

        techanAdapter = new TechanAdapter();
        zhubaoAdapter = new ZhubaoAdapter();

        // Four-column grid showing the full style list. The paged ViewPager built in model uses
        // its own adapters with the same column count.
        recycleViewTechan.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleViewTechan.setAdapter(techanAdapter);
        techanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TechanBean model = techanAdapter.getData().get(position);
                startActivity(new Intent(getContext(), TechanZhuanquActivity.class)
                        .putExtra("techanId", model.styleId)
                        .putExtra("style_name", model.style_name)
                );
            }
        });
        // Horizontal single-row list for the label2 items set in model.
        recycleViewZhubao.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleViewZhubao.setAdapter(zhubaoAdapter);
        zhubaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LabelBean model = zhubaoAdapter.getData().get(position);
                startActivity(new Intent(getContext(), LabelGoodActivity.class)
                        .putExtra("labelId", model.id)
                        .putExtra("labelName", model.name)
                );
            }
        });
        recycleViewGood.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewGood.setAdapter(homeGoodOneAdapter);

        // The update check runs one second after setup and the location prompt one second after
        // that. Both are posted on new Handlers on this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkUpdate();
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If lacksPermissions returns false for the two location permissions, the tip
                // popup is shown, but only when it is not already showing and BaseApp's util still
                // reports the tip as due. If it returns true, the tip is just marked as no longer
                // due.
                String[] locationPermissions = new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"};
                if (!lacksPermissions(getActivity(), locationPermissions)) {
                    if (dingweiTishiPopup == null) {
                        // Built once and kept in the field, so later checks can see whether it is
                        // already showing.
                        dingweiTishiPopup = new DingweiTishiPopup(getContext(), HomeFragment.this, immersionBar);
                    }
                    if (!dingweiTishiPopup.isShow()) {
                        if (BaseApp.getmUtil().showTip()) {
                            // Switches to dark status bar text on white while the tip is up;
                            // onHiddenChanged later switches back to light text.
                            immersionBar.reset().statusBarDarkFont(true)
                                    .fitsSystemWindows(true).statusBarColor(R.color.white)
                                    .autoDarkModeEnable(true, 0.2f).init();
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .hasShadowBg(true)
                                    .atView(llTop)
                                    .asCustom(dingweiTishiPopup)
                                    .show();
                        }
                    }
                    // The button code decides the outcome. Code 1 runs dingwei and code 0
                    // declines, and both mark the tip as no longer due. Other codes change
                    // nothing.
                    dingweiTishiPopup.setMyClickListener(new DingweiTishiPopup.MyClickListener() {
                        @Override
                        public void click(int i) {
                            if (i == 1) {
                                dingwei();
                                BaseApp.getmUtil().setShowtip(false);
                            } else if (i == 0) {
                                BaseApp.getmUtil().setShowtip(false);
                            }
                        }
                    });
                } else {
                    BaseApp.getmUtil().setShowtip(false);
                }
            }
        }, 2000);

    }

    /**
     * Location tip popup, created lazily by the delayed prompt in initAllMembersView.
     */
    DingweiTishiPopup dingweiTishiPopup;

    /**
     * Asks the server for release info, sending an empty parameter map. It shows an update popup
     * that cannot be dismissed by back press or outside touch whenever the installed version, as a
     * string, differs in any way from the reported Android version, not only when it is older.
     * Update hands the reported URL to an ACTION_VIEW intent; close only dismisses the popup.
     */
    public void checkUpdate() {

        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.checkupdate(new SubscriberRes<UpdateBean>() {
                                  @Override
                                  public void onSuccess(UpdateBean model) {
                                      if (!(ToolsUtils.getAppVersion(getContext()) + "").equals(model.getAndroid_banben())) {
                                          UpdatePopup updatePopup = new UpdatePopup(getContext(), model, 0);
                                          new XPopup.Builder(getContext())
                                                  .dismissOnBackPressed(false)
                                                  .dismissOnTouchOutside(false)
                                                  .popupAnimation(PopupAnimation.NoAnimation)
                                                  .asCustom(updatePopup)
                                                  .show();
                                          updatePopup.setUpdateListener(new UpdatePopup.UpdateListener() {
                                              @Override
                                              public void update() {
                                                  Uri uri = Uri.parse(model.getAndroid_url());
                                                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                  startActivity(intent);
                                              }

                                              @Override
                                              public void close() {
                                                  updatePopup.dismiss();
                                              }
                                          });
                                      }

                                  }

                                  @Override
                                  public void onCompleted() {
                                      super.onCompleted();

                                  }
                              },
                JiamiUtil.jiami(map));
    }

    /**
     * Runs on the main thread for each StoreBean posted on EventBus. The event's contents are not
     * read; the shown name comes from the store info held by BaseApp's util.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStore(StoreBean bean) {
        tvTiyandian.setText(BaseApp.getmUtil().getStoreInfo().store_name);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Page views for the specialty ViewPager. The list is cleared and rebuilt on every model call.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * Applies one home data load to every section, in turn: marquee, tabs, banner, specialty grid
     * and pages, the two label lists, and finally the loading overlay.
     */
    @Override
    public void model(HomeBean bean) {
        // Closes the pull-to-refresh header only while a refresh is in progress, so the first load
        // leaves it alone.
        if (smartLayout != null && smartLayout.getState().isOpening) {
            smartLayout.finishRefresh();
        }
        // Without messages, the marquee keeps whatever it was already showing.
        if (bean.message != null) {
            marqueeView.startWithList(bean.message,R.anim.anim_bottom_in, R.anim.anim_top_out);
        }
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

            }
        });
        homeBean = bean;
        // Tabs are rebuilt from scratch on each load. The fixed first tab keeps label1 index i at
        // tab position i + 1.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        if (bean.label1.size() > 0) {
            for (LabelBean model : bean.label1) {
                tabLayout.addTab(tabLayout.newTab().setText(model.name));
            }
        }
        //banner初始
        if (bean.slide.size() > 0) {
            // Banner images are replaced only when slides exist; with an empty slide list, the
            // banner keeps its previous images.
            List<String> imgs = new ArrayList<>();
            for (SlideBean model : bean.slide) {
                imgs.add(model.image_path);
            }
            BannerHomeUtil.initImg(banner, imgs, true);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {

                }
            });
        }

        // The full style list goes to the unpaged grid, while the ViewPager below shows the same
        // items split into pages.
        techanAdapter.setNewInstance(bean.style);
        // A new dot adapter is built for each load, with one dot per page and only the first dot
        // checked.
        DotAdpater dotAdpater = new DotAdpater();
        List<DotBean> dotList = new ArrayList<>();
        List<TechanBean> data = bean.style;
        // Integer division rounded up. For 19 styles and pageSize 8, 19 / 8 = 2.375 gives 3 pages.
        // An empty list gives 0, so no pages or dots are built.
        pageCount = (int) Math.ceil(data.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            if (i == 0) {
                dotList.add(new DotBean(true));
            } else {
                dotList.add(new DotBean(false));
            }
        }
        dotAdpater.setNewInstance(dotList);
        dotAdpater.notifyDataSetChanged();
        recycleViewBottom.setAdapter(dotAdpater);
        recycleViewBottom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        viewList.clear();
        // Each page inflates its own four-column grid with a separate TechanAdapter that holds
        // only that page's slice.
        for (int i = 0; i < pageCount; i++) {
            View viewPage = LayoutInflater.from(getContext()).inflate(R.layout.ui_gift_page_item, viewPagerTechan, false);
            RecyclerView recycleView = viewPage.findViewById(R.id.recycle_view);
            recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            TechanAdapter huatiAdapter = new TechanAdapter();
            huatiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    TechanBean model = huatiAdapter.getData().get(position);
                    TechanBean model2 = huatiAdapter.getData().get(position);
                    // If the tapped item has this fixed style name, its id is swapped for the next
                    // item's. When there is no next item, get throws and the previous item is used
                    // instead, provided the page holds more than one item. The style_name extra
                    // still comes from the tapped item.
                    if ("中国特产".equals(model2.style_name)) {
                        try {
                            model2 = huatiAdapter.getData().get(position + 1);
                        } catch (Exception e) {
                            if (huatiAdapter.getData().size() > 1) {
                                model2 = huatiAdapter.getData().get(position - 1);
                            }
                        }
                    }
                    startActivity(new Intent(getContext(), TechanZhuanquActivity.class)
                            .putExtra("techanId", model2.styleId)
                            .putExtra("style_name", model.style_name)
                    );
                }
            });
            recycleView.setAdapter(huatiAdapter);
            List<TechanBean> pageItems = new ArrayList<>();
            int end;
            // end is the exclusive end of this page's slice. For full pages it is pageSize * (i +
            // 1); otherwise the expression reduces to data.size(). With 19 styles, page 2 gives 24
            // - (24 - 19) = 19, so items 16 to 18 are copied.
            if (pageSize * (i + 1) < data.size()) {
                end = pageSize * (i + 1);
            } else {
                end = (pageSize * (i + 1)) - ((pageSize * (i + 1)) - data.size());
            }
            for (int j = i * pageSize; j < end; j++) {
                pageItems.add(data.get(j));
            }
            huatiAdapter.setNewInstance(pageItems);
            huatiAdapter.notifyDataSetChanged();
            viewList.add(viewPage);
        }
        viewPagerTechan.setAdapter(new ViewPagerAdapter(viewList, getContext()));
        // Moves the checked dot to the selected page; the listener holds the dot adapter built by
        // this call, so the previous call's listener is removed first.
        viewPagerTechan.clearOnPageChangeListeners();
        viewPagerTechan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    List<DotBean> list = dotAdpater.getData();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isChecked = false;
                    }
                    list.get(position).isChecked = true;
                    dotAdpater.setNewInstance(list);
                    dotAdpater.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The horizontal list takes label2 and the vertical list takes label3, as delivered.
        zhubaoAdapter.setNewInstance(bean.label2);
        homeGoodOneAdapter.setNewInstance(bean.label3);

        // Half a second after the data is applied, the overlay is hidden, but only if the
        // animation is still running. Otherwise the overlay's visibility is left unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                    llLoading.setVisibility(View.GONE);
                }

            }
        }, 500);
    }

    /**
     * Handles three views: the store row, the search button and the notice icon.
     */
    @OnClick({R.id.ll_tiyandian, R.id.tv_search, R.id.iv_tongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tiyandian:
                String[] locationPermissions = new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"};
                // For the store row, a true result from lacksPermissions opens the store list
                // screen directly. A false result goes through dingwei, which offers location
                // settings or the permission request.
                if (lacksPermissions(getActivity(), locationPermissions)) {
                    startActivity(StoreActivity.class);
                } else {
                    dingwei();
                }
                break;
            case R.id.tv_search:
                // Empty input shows a warning and nothing else happens. Otherwise the field is
                // cleared before the search screen opens with the captured text.
                String content = etSearchkey.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.showWarning("请输入商品名称");
                } else {
                    etSearchkey.setText(null);
                    startActivity(new Intent(getContext(), SearchGoodActivity.class).putExtra("content", content));
                }
                break;
            case R.id.iv_tongzhi:
                startActivity(XiaoxiActivity.class);
                break;
        }
    }

    /**
     * Location settings prompt, reused across dingwei calls.
     */
    ConfirmPopupView confirmPopupView;

    /**
     * Resolves the location in three stages. If ToolsUtils.isOpen reports false, it offers the
     * system location settings. If lacksPermissions returns true, it starts locating directly.
     * Otherwise it explains the permission and requests it before locating.
     */
    public void dingwei() {
        if (!ToolsUtils.isOpen(getActivity())) {
            // The popup is built once and shown only if not already visible, but its listeners are
            // set again on every call.
            if (confirmPopupView == null) {
                confirmPopupView = new ConfirmPopupView(getActivity());
            }
            confirmPopupView.setTitleContent("提示", "您尚未开启定位，请前去开启", "");
            if (!confirmPopupView.isShow()) {
                new XPopup.Builder(getActivity())
                        .asCustom(confirmPopupView).show();
            }
            confirmPopupView.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location source settings with request code 0.
                    startActivityForResult(intent, 0);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    confirmPopupView.dismiss();
                }
            });
        } else {
            String[] locationPermissions = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};
            // The same two permissions are checked as in the prompt and the store row handler.
            if (lacksPermissions(getActivity(), locationPermissions)) {
                // start map
                MapLocationHelper mapLocationHelper = new MapLocationHelper(getActivity());
                // On success, the saved location is replaced and both the home data and the nearby
                // store are reloaded, so getFujinStore uses the new coordinates instead of the
                // fallback.
                mapLocationHelper.setLocationCallBack(new LocationCallBack() {
                    @Override
                    public void onCallLocationSuccess(AMapLocation aMapLocation) {
                        // The explanation popup may never have been built on this path, hence the
                        // null check.
                        if (confirmPopupView_mudi != null) {
                            confirmPopupView_mudi.dismiss();
                        }
                        BaseApp.getmUtil().setMyLocation(new MyLocationBean(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAdCode(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getAddress()));
                        presenter.getData();
                        getFujinStore();
                    }

                    @Override
                    public void onCallLocationFail() {

                    }
                });
                mapLocationHelper.startMapLocation();
            } else {
                // Built once, with the cancel button hidden and its own confirm text.
                if (confirmPopupView_mudi == null) {
                    confirmPopupView_mudi = new ConfirmPopupView(getActivity());
                    confirmPopupView_mudi.hideCancelBtn();
                    confirmPopupView_mudi.setConfirmText("我知道了");
                }
                confirmPopupView_mudi.setTitleContent("定位权限", "该权限用于推荐附近门店及商品功能", "");
                if (!confirmPopupView_mudi.isShow()) {
                    new XPopup.Builder(getActivity())
                            .asCustom(confirmPopupView_mudi).show();
                }
                confirmPopupView_mudi.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming requests both location permissions with retry enabled. Once
                        // they are granted, locating runs with the same success handling as the
                        // direct path and also dismisses this popup.
                        PermissionCompat.create(getActivity()).permissions(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION").retry(true)
                                .callBack(new OnRequestPermissionsCallBack() {
                                    @Override
                                    public void onGrant() {
                                        //允许权限，开始定位。
                                        MapLocationHelper mapLocationHelper = new MapLocationHelper(getActivity());
                                        mapLocationHelper.setLocationCallBack(new LocationCallBack() {
                                            @Override
                                            public void onCallLocationSuccess(AMapLocation aMapLocation) {
                                                confirmPopupView_mudi.dismiss();
                                                BaseApp.getmUtil().setMyLocation(new MyLocationBean(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAdCode(), aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getAddress()));
                                                presenter.getData();
                                                getFujinStore();
                                            }

                                            @Override
                                            public void onCallLocationFail() {

                                            }
                                        });
                                        mapLocationHelper.startMapLocation();
                                    }

                                    @Override
                                    public void onDenied(String permission, boolean always) {

                                    }
                                }).build().request();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        confirmPopupView_mudi.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Permission explanation popup, reused across dingwei calls and dismissed once a location
     * result arrives.
     */
    ConfirmPopupView confirmPopupView_mudi;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // Layout inflated for this fragment; the views bound by @BindView above come from it.
        return R.layout.ui_fragment_home;
    }
}
