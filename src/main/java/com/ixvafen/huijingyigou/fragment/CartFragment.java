/*
 * Shows the shopping cart as a refreshable list, with a bottom bar that holds select-all, a
 * running total and one action button, and keeps that bar in step with which rows are checked. Row
 * taps, select-all and the plus and minus buttons change each CartBean's isChecked or num, then
 * call updateMoney, which recomputes the total from the adapter's data. The edit toggle switches
 * the action button between checkout and deleting the checked rows. Checkout opens order
 * confirmation with the joined cart ids, or, when is_vip is not "2", a VIP popup instead. An
 * AddCartSuccessBean posted on EventBus reloads the list, and addNews resets the selection state
 * for the new data.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.ConfirmGoodOrderActivity;
import com.ixvafen.huijingyigou.activity.VipActivity;
import com.ixvafen.huijingyigou.adapter.CartAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.AddCartSuccessBean;
import com.ixvafen.huijingyigou.bean.CartBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.VipPopup;
import com.ixvafen.huijingyigou.presenter.CartPresenter;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *购物车
 */
public class CartFragment extends MySwipeRefreshFragment<CartPresenter, CartAdapter, CartBean> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_quanxuan)
    ImageView ivQuanxuan;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.ll_quanxuan)
    LinearLayout llQuanxuan;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    /**
     * Created once in initAllMembersView and reused by onHiddenChanged, which dereferences it, so
     * onHiddenChanged depends on initAllMembersView having run first.
     */
    ImmersionBar immersionBar;
    /**
     * Sum of price times quantity over the checked rows, rebuilt from zero by updateMoney. Every
     * other path that clears it also sets the label to "￥0.0", so the field and the label stay in
     * step.
     */
    Double totalMoney = 0.0;
    /**
     * Tracks the select-all toggle. Only the select-all button sets it; unchecking a row, loading
     * a page or a successful delete clears it. Checking every row one by one leaves it false.
     */
    boolean isCheckAll = false;
    /**
     * True while in delete mode; decides whether the action button deletes or checks out.
     */
    boolean isEdit = false;
    /**
     * Built on the first non-VIP checkout and reused after that, so repeated taps work on the same
     * popup instance.
     */
    VipPopup vipPopup;

    /**
     * Re-applies the white status bar with dark icons each time the fragment is shown again after
     * being hidden, matching the setup in initAllMembersView.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            immersionBar.reset()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    /**
     * Adds price times num for each row that is checked, has a non-null sell_price and a non-zero
     * num. Users whose is_vip is "2" pay sell_price, all others market_price. For example, checked
     * rows at 12.5 × 2 and 3.2 × 1 give 28.2.
     */
    public void updateMoney() {
        totalMoney = 0.0;
        List<CartBean> list = adapter.getData();
        for (CartBean bean : list) {
            if (bean.isChecked && bean.sell_price != null && bean.num != 0) {
                if ("2".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {
                    totalMoney = totalMoney + bean.sell_price * bean.num;
                } else {
                    totalMoney = totalMoney + bean.market_price * bean.num;
                }
            }
        }
        // Rounds the sum to two decimals half-up, then turns it back into a double for display, so
        // trailing zeros are dropped: 33.456 shows as "￥33.46" and 28.20 shows as "￥28.2".
        BigDecimal bd = new BigDecimal(totalMoney);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        tvTotal.setText("￥" + bd.doubleValue());
    }

    /**
     * After the base class takes the loaded page, clears the total, the select-all flag and its
     * icon, so the bottom bar starts from no selection.
     */
    @Override
    public void addNews(List<CartBean> list,int total) {
        super.addNews(list, total);
        totalMoney = 0.0;
        tvTotal.setText("￥0.0");
        isCheckAll = false;
        ivQuanxuan.setImageResource(R.drawable.yuan);
        // The bottom bar and the edit button show only for a non-empty first page. Every other
        // case hides them and installs the empty-cart layout.
        if (page == 1 && list.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            adapter.removeEmptyView();

        } else {
            llBottom.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong_cart);
        }
    }

    @Override
    protected String provideTitle() {
        return "购物车";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gouwuche;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected CartAdapter provideAdapter() {
        return new CartAdapter();
    }

    /**
     * Sets up the status bar, registers with EventBus once, and attaches the row and child-button
     * listeners. The isRegistered check is needed because EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        tv_edit.setText("编辑");

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // A row tap toggles that row's check. Unchecking also drops the select-all state, but
        // checking never sets it, even when it completes the set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CartBean bean = (CartBean) adapter.getData().get(position);
                if (bean.isChecked) {
                    bean.isChecked = false;
                    isCheckAll = false;
                    ivQuanxuan.setImageResource(R.drawable.yuan);
                } else {
                    bean.isChecked = true;

                }
                // Redraws only the tapped row, then recomputes the total from all rows.
                adapter.notifyItemChanged(position);
                updateMoney();
            }
        });

        // The minus and plus buttons must be registered as child click ids, or onItemChildClick
        // never fires for them.
        adapter.addChildClickViewIds(R.id.tv_jian, R.id.tv_jia);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartBean bean = (CartBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_jian:
                        // A decrease is sent only while num is above 1, so this button never takes
                        // a row below one item. The request carries type "2" and num "1", and the
                        // local num drops by one only in onSuccess.
                        if (bean.num > 1) {
                           Map<String,Object>map=new HashMap<>();
                            map.put("cartId",bean.cartId);
                            map.put("type","2");
                            map.put("num","1");
                            HttpUtils.changeCartNum(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object result) {
                                    bean.num -= 1;
                                    adapter.notifyItemChanged(position);
                                    updateMoney();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }
                                    , JiamiUtil.jiami(map));
                        }
                        // Runs at once, before the request returns, so the row and the total are
                        // redrawn with the unchanged count. onSuccess redraws them again after the
                        // count moves.
                        adapter.notifyItemChanged(position);
                        updateMoney();
                        break;
                    case R.id.tv_jia:
                        // An increase is allowed only while num is below store_count; at the limit
                        // a 库存不足 warning shows and no request is sent. With store_count 3 and num
                        // 2 the request goes out and num becomes 3 on success; with num 3 only the
                        // warning appears.
                        if (bean.num < bean.store_count) {
                            Map<String,Object>map=new HashMap<>();
                            map.put("cartId",bean.cartId);
                            map.put("type","1");
                            map.put("num","1");
                            HttpUtils.changeCartNum(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object result) {
                                    bean.num += 1;
                                    adapter.notifyItemChanged(position);
                                    updateMoney();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }
                                    , JiamiUtil.jiami(map)
                            );
                        } else {
                            ToolsUtils.showWarning("库存不足");
                        }
                        adapter.notifyItemChanged(position);
                        updateMoney();
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread for each posted AddCartSuccessBean and reloads the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSuccess(AddCartSuccessBean addCartSuccessBean) {
        requestDataRefresh();
    }


    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter();
    }


    /**
     * Handles the three bottom-bar clicks: select-all, the action button and the edit toggle.
     */
    @OnClick({R.id.ll_quanxuan,  R.id.tv_jiesuan,R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_quanxuan:

                // Select-all flips every row. Clearing sets the total straight to zero. Selecting
                // recomputes it, because rows with no price or a zero quantity add nothing.
                if (isCheckAll) {
                    isCheckAll = false;
                    ivQuanxuan.setImageResource(R.drawable.yuan);
                    for (CartBean bean : adapter.getData()) {
                        bean.isChecked = false;
                    }
                    adapter.notifyDataSetChanged();
                    totalMoney = 0.0;
                    tvTotal.setText("￥0.0");

                } else {
                    isCheckAll = true;
                    ivQuanxuan.setImageResource(R.drawable.gou);
                    for (CartBean bean : adapter.getData()) {
                        bean.isChecked = true;
                    }
                    adapter.notifyDataSetChanged();
                    updateMoney();

                }
                break;

            case R.id.tv_jiesuan:
                // In edit mode the action button deletes. It collects the checked rows' cartIds;
                // if there is at least one, a confirm popup states how many will be removed, and
                // if there are none, only a warning shows.
                if(isEdit){
                    List<String>cartidList=new ArrayList<>();
                    for(CartBean bean:adapter.getData()){
                        if(bean.isChecked){
                            cartidList.add(bean.cartId);
                        }
                    }
                    if(cartidList.size()>0){
                        ConfirmPopupView confirmPopupView =new ConfirmPopupView(getContext());
                        confirmPopupView.setTitleContent("提示","确定要删除这"+cartidList.size()+"种商品吗？","");
                        new XPopup.Builder(getContext())
                                .asCustom(confirmPopupView)
                                .show();
                        // The listener is attached after show(). Both buttons dismiss the popup,
                        // and confirm sends the ids, joined by TextUtil.listToString, to delCart.
                        confirmPopupView.setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmPopupView.dismiss();
                                Map<String,Object>map=new HashMap<>();
                                map.put("cartIds", TextUtil.listToString(cartidList));
                                HttpUtils.delCart(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        // After a successful delete the list reloads and the
                                        // fragment leaves edit mode, clearing select-all and the
                                        // total and restoring the 编辑 and 结算 labels. The money and
                                        // freight views come back only if the adapter still holds
                                        // rows at this moment.
                                        requestDataRefresh();
                                        isCheckAll = false;
                                        ivQuanxuan.setImageResource(R.drawable.yuan);
                                        isEdit = false;
                                        totalMoney = 0.0;
                                        tvTotal.setText("￥0.0");
                                        tv_edit.setText("编辑");
                                        if(adapter.getData().size()>0){
                                            llMoney.setVisibility(View.VISIBLE);
                                            tvYunfei.setVisibility(View.VISIBLE);
                                        }else{
                                            llMoney.setVisibility(View.GONE);
                                            tvYunfei.setVisibility(View.GONE);
                                        }
                                        tvJiesuan.setText("结算");
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }
                                        , JiamiUtil.jiami(map));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                confirmPopupView.dismiss();
                            }
                        });

                    }else{
                        ToolsUtils.showWarning("请至少选择一件宝贝");
                    }
                }else{
                    // Checkout collects the checked cartIds the same way. With none checked it
                    // warns; otherwise is_vip decides the path.
                    List<String> list = new ArrayList<>();
                    for (CartBean bean : adapter.getData()) {
                        if (bean.isChecked) {
                            list.add(bean.cartId);
                        }
                    }
                    if (list.size() == 0) {
                        ToolsUtils.showWarning("请至少选择一件宝贝");
                    } else {
                        // Users whose is_vip is not "2" get the VipPopup instead of checkout. Back
                        // presses and outside touches can't close it, and the isShow check keeps
                        // it from being shown twice. Its ok button opens VipActivity; cancel does
                        // nothing here.
                        if (!"2".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {
                            if(vipPopup==null){
                                vipPopup=new VipPopup(getContext());
                            }
                            if(!vipPopup.isShow()){
                                new XPopup.Builder(getContext())
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(vipPopup)
                                        .show();
                            }
                            vipPopup.setMyClickListener(new VipPopup.MyClickListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void ok() {
                                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                                }
                            });
                        }else{
                            // Only users whose is_vip is "2" reach order confirmation, which
                            // receives the selected ids as the single string extra "cartIds".
                            startActivity(new Intent(getContext(), ConfirmGoodOrderActivity.class)
                                    .putExtra("cartIds", TextUtil.listToString(list))
                            );
                        }
                    }
                }
                break;
            case R.id.tv_edit:
                // Switches between checkout mode (money and freight visible, 结算 button) and delete
                // mode (both hidden, 完成 label, 删除 button). Checked rows stay as they are.
                if(isEdit){
                    isEdit = false;
                    tv_edit.setText("编辑");
                    llMoney.setVisibility(View.VISIBLE);
                    tvYunfei.setVisibility(View.VISIBLE);
                    tvJiesuan.setText("结算");
                }else{
                    isEdit = true;
                    tv_edit.setText("完成");
                    llMoney.setVisibility(View.GONE);
                    tvYunfei.setVisibility(View.GONE);
                    tvJiesuan.setText("删除");
                }
                break;
        }
    }
}
