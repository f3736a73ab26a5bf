/*
 * Shows a store's statistics for one year and month: four header totals above a paged list of
 * entries. The year and month live in dataConditionBean, which is handed to the base class as the
 * list condition. Picking a month in TongjiPopup rewrites that bean, updates the month label and
 * reloads the list. The header totals arrive separately through the model callback of
 * EntityArrayView. The status bar is styled with ImmersionBar at setup, and again whenever the
 * fragment is shown after being hidden.
 */
package com.ixvafen.huijingyigou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.StoreShujuAdapter;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.DataConditionBean;
import com.ixvafen.huijingyigou.bean.StoreDataBean;
import com.ixvafen.huijingyigou.bean.StoreSubDataBean;
import com.ixvafen.huijingyigou.popup.TongjiPopup;
import com.ixvafen.huijingyigou.presenter.StoreShujuPresenter;
import com.ixvafen.huijingyigou.utils.DateUtil;
import com.ixvafen.huijingyigou.view.EntityArrayView;
import com.ixvafen.huijingyigou.widget.XCollapsingToolbarLayout;

public class ShujuFragment extends MySwipeRefreshFragment<StoreShujuPresenter , StoreShujuAdapter, StoreSubDataBean> implements EntityArrayView<StoreSubDataBean, StoreDataBean> {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_shouyi)
    TextView tvTotalShouyi;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_num_youxiao)
    TextView tvOrderNumYouxiao;
    @BindView(R.id.tv_fenrune)
    TextView tvFenrune;
    @BindView(R.id.tv_yingyee)
    TextView tvYingyee;
    @BindView(R.id.tv_ritongji)
    TextView tvRitongji;
    ImmersionBar immersionBar;
    TongjiPopup tongjiPopup;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coolapsing_toolbar)
    XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.ll_head)
    Toolbar llHead;

    /**
     * This object is the one given to setCondition. Changing its year or month and then calling
     * requestDataRefresh changes what the next request asks for.
     */
    DataConditionBean dataConditionBean = new DataConditionBean();

    @Override
    protected int provideContentViewId() {
        return R.layout.mendian_ui_fragment_shuju;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    protected void initAllMembersView(View view) {
        // The starting condition stores the month as a plain number string, while the label pads
        // it. For example, a month of 3 is sent as "3" but shown as "03" after the year and a
        // dash.
        dataConditionBean.setYear(DateUtil.getYear()+"");
        dataConditionBean.setMonth(DateUtil.getMonth()+"");
        tvRitongji.setText(DateUtil.getYear()+"-"+(DateUtil.getMonth()<10?("0"+DateUtil.getMonth()):DateUtil.getMonth()));
        setCondition(dataConditionBean);//把对应的年月传递给列表接口
        super.initAllMembersView(view);


        // The ImmersionBar instance is created once and kept for later use. onHiddenChanged uses
        // it without a null check, so this method must have run before the fragment is hidden and
        // shown again.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.theme_color)
                .init();



    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return  new LinearLayoutManager(getContext());
    }

    @Override
    protected StoreShujuAdapter provideAdapter() {
        return new StoreShujuAdapter();
    }

    @Override
    public StoreShujuPresenter createPresenter() {
        return new StoreShujuPresenter();
    }

    @Override
    public void model(StoreDataBean data) {
        // Each of the four header fields is replaced with the matching sum from the bean; the list
        // below is filled separately through the base class.
        tvTotal.setText(data.sum1);
        tvTotalShouyi.setText(data.sum2);
        tvOrderNum.setText(data.sum3);
        tvOrderNumYouxiao.setText(data.sum4);
    }

    @OnClick({2131297340, 2131297414, 2131297220})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ritongji:
                // The popup is built lazily and then reused, and it is only shown when not already
                // showing, so repeat taps do not open a second copy.
                if (tongjiPopup == null) {
                    tongjiPopup = new  TongjiPopup(getContext());
                }
                if (!tongjiPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(tongjiPopup).show();
                }
                // The listener is replaced on every tap. Each replacement does the same work, so
                // only the latest one is ever called.
                tongjiPopup.setMyOnClickListener(new TongjiPopup.MyOnClickListener() {
                    @Override
                    public void selected(String data) {
                        // The selection is split on "-" into year and month. Input without a "-"
                        // throws ArrayIndexOutOfBoundsException, and a non-numeric month throws
                        // NumberFormatException. A month part of "3" is shown as "03", while "12"
                        // is kept as it is.
                        String monthNum = data.split("-")[1];
                        tvRitongji.setText(data.split("-")[0]+"-"+ (Integer.valueOf(monthNum) <10?("0"+monthNum):monthNum));
                        //还需要传递
                        dataConditionBean.setYear(data.split("-")[0]);
                        // After a pick, the condition month is stored padded, so month 3 is sent
                        // as "03" rather than the startup form "3". A month that already arrives
                        // padded, such as "03", would gain a second leading zero.
                        dataConditionBean.setMonth(Integer.valueOf(monthNum) <10?("0"+monthNum):monthNum);
                        // The bean has already been changed at this point, so the reload asks for
                        // the picked year and month.
                        requestDataRefresh();
                    }
                });
                break;

        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not run initAllMembersView again, so the status bar style
        // is reapplied here in case another screen changed it while this one was hidden.
        if(!hidden){
            immersionBar
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.theme_color)
                    .init();
        }

    }
}
