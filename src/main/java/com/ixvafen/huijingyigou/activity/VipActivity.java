/*
 * Membership screen. It lists purchasable plans from VipPresenter in a three-column grid with one
 * plan selected, and shows the selected plan's price. The first plan's HTML intro is rendered in a
 * WebView built in code and added to the content layout. getData refreshes the stored user info
 * through HttpUtils.index and shows either the expiry time or a not-member message. Tapping buy
 * warns members with their expiry time and sends everyone else to LabelGoodActivity for a fixed
 * label.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.VipAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.VipBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.PayPopup;
import com.ixvafen.huijingyigou.presenter.VipPresenter;
import com.ixvafen.huijingyigou.utils.HtmlFormat;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的会员
 */
public class VipActivity extends ToolBarActivity<VipPresenter> implements EntityView<ArrayList<VipBean>> {

    @BindView(R.id.tv_shiyongmendian_num)
    TextView tvShiyongmendianNum;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_xufei)
    TextView tvXufei;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_my_fanhui)
    ImageView ivMyFanhui;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the plan list; the isChecked flags of its items are the selection state.
     */
    VipAdapter vipAdapter;
    ImmersionBar immersionBar;
    PayPopup payPopup;
    /**
     * Id of the selected plan: the first plan when data arrives, then whichever plan the user
     * taps.
     */
    String vipId;
    /**
     * Built in code rather than inflated; it only shows on screen once model() adds it to
     * llContent.
     */
    WebView mWeb;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wodehuiyuan;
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The ImmersionBar instance is created once and reused on later calls.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false).init();
        // ImmersionBar offsets rlHeader by the status bar height so the header is not drawn under
        // it.
        ImmersionBar.setTitleBar(this, rlHeader);
        // The plan list comes back through model(), which uses vipAdapter and mWeb, both set up
        // further down in this method.
        presenter.getData();
        vipAdapter = new VipAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-choice update: the tapped row is checked and its id and price are taken,
                // while only rows that were checked get cleared, so untouched rows are not
                // redrawn. With plan 0 checked and a tap on plan 2, row 0 is cleared, row 1 is
                // skipped, and row 2 is checked with its price shown.
                for (int i = 0; i < vipAdapter.getData().size(); i++) {
                    if (i == position) {
                        vipId = vipAdapter.getData().get(i).id;
                        vipAdapter.getData().get(i).isChecked = true;
                        vipAdapter.notifyItemChanged(i);
                        tvMoney.setText("￥" + vipAdapter.getData().get(i).price);
                    } else {
                        if (vipAdapter.getData().get(i).isChecked) {
                            vipAdapter.getData().get(i).isChecked = false;
                            vipAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        // Refreshes the user info that fills tvEndTime.
        getData();

        mWeb = new WebView(VipActivity.this);
        // Content is never served from cache; 14 is the default text size, and zoom controls and
        // the vertical scroll bar are off.
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWeb.getSettings().setDefaultFontSize(14);
        mWeb.getSettings().setBuiltInZoomControls(false);
        mWeb.setVerticalScrollBarEnabled(false);
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // The fresh user info is stored app-wide, so the buy check in onViewClicked sees
                // the current is_vip value.
                BaseApp.getmUtil().setUserInfo(loginBean);
                // Only the value "2" counts as a member; any other value, including null, shows
                // the not-member text.
                if ("2".equals(loginBean.is_vip)) {
                    tvEndTime.setText(loginBean.vip_stop_time+ "到期");
                } else {
                    tvEndTime.setText( "暂未开通会员");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    public void updateUser() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                BaseApp.getmUtil().setUserInfo(loginBean);
                if ("2".equals(loginBean.is_vip)) {
                    tvEndTime.setText(loginBean.vip_stop_time + "到期");
                } else {
                    tvEndTime.setText("暂未开通会员");
                }
                // Unlike getData, this closes the screen once the refreshed info is stored.
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    public void model(ArrayList<VipBean> vipBeans) {
        // The first plan is preselected, so the list must hold at least one entry; its flag is set
        // before the list reaches the adapter so it first draws checked.
        vipId = vipBeans.get(0).id;
        vipBeans.get(0).isChecked = true;
        tvMoney.setText("￥" + vipBeans.get(0).price);
        vipAdapter.setNewInstance(vipBeans);
        // The charset is given inside the MIME type because the encoding argument is null. That
        // encoding reads the data as URL-encoded, so '%' and '#' are escaped.
        mWeb.loadData(HtmlFormat.getNewContent(vipBeans.get(0).intro).replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
        // The WebView joins the content layout only here, after its data has been loaded.
        llContent.addView(mWeb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_my_fanhui, R.id.tv_xufei, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.tv_buy:
                // Checks the stored user info, which getData refreshes when the screen opens;
                // members get a warning with their expiry time instead of the purchase list.
                if("2".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
                    ToolsUtils.showWarning("您已开通会员，"+BaseApp.getmUtil().getUserinfo().vip_stop_time+"到期");
                }else{
                    // Non-members go to LabelGoodActivity with label id "1" and a fixed label
                    // name.
                    startActivity(new Intent(getContext(), LabelGoodActivity.class).putExtra("labelId","1").putExtra("labelName","会员专区"));
                }
                break;
        }
    }
}
