/*
 * Shows a bottom sheet where the user picks a product's spec and quantity, then adds it to the
 * cart or goes on to order confirmation. The product is the GoodDetailBean given to the
 * constructor, whose specs list holds groups (OneSpecBean) that each hold items (SpecBean). The
 * upper list shows the groups and the lower list shows the items of the checked group. onCreate
 * marks the first group and its first item and copies that item's price, spec id and stock into
 * the popup, and each later tap on either list overwrites them the same way. onViewClicked reads
 * num, kucun and specsId for the quantity buttons, the cart request and buy now.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.ConfirmGoodOrderActivity;
import com.ixvafen.huijingyigou.activity.VipActivity;
import com.ixvafen.huijingyigou.adapter.GuigeAdapter;
import com.ixvafen.huijingyigou.adapter.GuigeOneAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.AddCartSuccessBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.OneSpecBean;
import com.ixvafen.huijingyigou.bean.SpecBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.widget.CustomRoundAngleImageView;
import com.ixvafen.huijingyigou.widget.FlowLayoutManager;
import com.ixvafen.huijingyigou.widget.SpaceItemDecoration;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GuigePopup extends BottomPopupView {
    /**
     * goodDetailBean and its specs list must be non-null, since onCreate reads both before any
     * check; the checked flags set later are written straight onto this caller's bean.
     */
    public GuigePopup(@NonNull Context context, GoodDetailBean goodDetailBean) {
        super(context);
        this.goodDetailBean = goodDetailBean;
    }

    @BindView(R.id.iv_good_img)
    CustomRoundAngleImageView ivGoodImg;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.tv_buynow)
    TextView tvBuynow;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;

    @BindView(R.id.recycle_view_guige)
    RecyclerView recycleViewGuige;

    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;

    @BindView(R.id.tv_good_price_old)
    TextView tvGoodPriceOld;

    @BindView(R.id.recycle_view_guige2)
    RecyclerView recycleViewGuige2;

    GuigeOneAdapter guigeAdapter1;
    GuigeAdapter guigeAdapter2;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    /**
     * Quantity to order. Each selection resets it to 1, or to 0 when the item has no stock; plus
     * raises it only while it is below kucun, and minus lowers it only while it is above 1.
     */
    Integer num = 1;
    GoodDetailBean goodDetailBean;
    /**
     * Null until a spec is picked. With no spec groups it stays null, so add to cart and buy now
     * only show a warning.
     */
    String specsId;//当前选择商品规格的ID
    Integer kucun = 0;//规格库存

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // For labelIds "1" the add button is hidden and plus and minus are disabled, so the
        // quantity stays at the value set below; buy now later skips the VIP check for these
        // products.
        if ("1".equals(goodDetailBean.labelIds)) {
            tvAddcart.setVisibility(GONE);
            tvJia.setEnabled(false);
            tvJian.setEnabled(false);
        } else {
            tvAddcart.setVisibility(VISIBLE);
            tvJia.setEnabled(true);
            tvJian.setEnabled(true);
        }
        TextUtil.getImagePath(getContext(), goodDetailBean.list_img, ivGoodImg, 6, true);
        tvGoodName.setText(goodDetailBean.product_name);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        guigeAdapter1 = new GuigeOneAdapter();
        guigeAdapter2 = new GuigeAdapter();

        // Skipped for a product with no spec groups, which leaves price and quantity text as laid
        // out, kucun 0 and specsId null.
        if (goodDetailBean.specs.size() > 0) {
            // goodDetailBean comes from the caller, so group and item flags left over from an
            // earlier popup on the same bean are cleared before the first group is marked.
            for (OneSpecBean specBean : goodDetailBean.specs){
                specBean.isChecked=false;
                for (SpecBean item : specBean.specs){
                    item.isChecked=false;
                }
            }
            // Preselects the first item of the first group; that group must hold at least one
            // item, or get(0) throws.
            goodDetailBean.specs.get(0).isChecked = true;
            goodDetailBean.specs.get(0).specs.get(0).isChecked = true;

            tvGoodPrice.setText(goodDetailBean.specs.get(0).specs.get(0).sell_price);
            tvGoodPriceOld.setText("市场价 ¥" + goodDetailBean.specs.get(0).specs.get(0).market_price);
            specsId = goodDetailBean.specs.get(0).specs.get(0).specsId;
            kucun = goodDetailBean.specs.get(0).specs.get(0).store_count;
            // Example: store_count 5 gives kucun 5 and num 1; store_count 0 gives num 0, so add
            // and buy warn until another item is chosen.
            if (goodDetailBean.specs.get(0).specs.get(0).store_count > 0) {
                num = 1;
            } else {
                num = 0;
            }
            tvGoodNum.setText(num + "");
        }


        recycleViewGuige.setLayoutManager(flowLayoutManager);
        recycleViewGuige.addItemDecoration(new SpaceItemDecoration(10));
        recycleViewGuige.setAdapter(guigeAdapter1);
        // The group adapter is filled from goodDetailBean.specs, and its tap handler uses the
        // reported position to index that same list.
        guigeAdapter1.setNewInstance(goodDetailBean.specs);
        guigeAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Walks every group: the tapped one is checked and its items are reset, and any
                // other checked group is unchecked, so only one group stays selected.
                for (int i = 0; i < guigeAdapter1.getData().size(); i++) {
                    if (position == i) {
                        guigeAdapter1.getData().get(i).isChecked = true;
                        guigeAdapter1.notifyItemChanged(i);
                        // Clearing all items and then checking only index 0 restarts the item
                        // choice at the first item whenever the group changes, even if another
                        // item was picked before.
                        for (SpecBean specBean : goodDetailBean.specs.get(i).specs){
                            specBean.isChecked=false;
                        }
                        // If the tapped group has no items, this loop does nothing, and the
                        // previous price, spec id, stock and quantity remain.
                        for (int j = 0; j < goodDetailBean.specs.get(i).specs.size(); j++) {
                            if (j == 0) {
                                goodDetailBean.specs.get(i).specs.get(j).isChecked = true;
                                tvGoodPrice.setText(goodDetailBean.specs.get(i).specs.get(j).sell_price);
                                tvGoodPriceOld.setText("¥" + goodDetailBean.specs.get(i).specs.get(j).market_price);
                                specsId = goodDetailBean.specs.get(i).specs.get(j).specsId;
                                kucun = goodDetailBean.specs.get(i).specs.get(j).store_count;
                                if (goodDetailBean.specs.get(i).specs.get(j).store_count > 0) {
                                    num = 1;
                                } else {
                                    num = 0;
                                }
                                tvGoodNum.setText(num + "");
                            } else {
                                goodDetailBean.specs.get(i).specs.get(j).isChecked = false;
                            }

                        }
                        // Points the lower list at the new group's items, so its tap handler reads
                        // from them.
                        guigeAdapter2.setNewInstance(goodDetailBean.specs.get(i).specs);
                        guigeAdapter2.notifyDataSetChanged();
                    } else {
                        if (guigeAdapter1.getData().get(i).isChecked) {
                            guigeAdapter1.getData().get(i).isChecked = false;
                        }
                    }
                }
                // Redraws the whole list so that groups unchecked in the loop also lose their
                // highlight.
                guigeAdapter1.notifyDataSetChanged();
            }
        });

        recycleViewGuige2.setLayoutManager(flowLayoutManager2);
        recycleViewGuige2.addItemDecoration(new SpaceItemDecoration(10));
        recycleViewGuige2.setAdapter(guigeAdapter2);
        if (goodDetailBean.specs.size() > 0) {
            // Starts the lower list on the first group's items to match the preselection above.
            guigeAdapter2.setNewInstance(goodDetailBean.specs.get(0).specs);
        }
        guigeAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the same single-selection pass as for groups, but over the items of the
                // checked group; the tapped item's stock, id and prices replace the current ones.
                for (int i = 0; i < guigeAdapter2.getData().size(); i++) {
                    if (position == i) {
                        guigeAdapter2.getData().get(i).isChecked = true;
                        guigeAdapter2.notifyItemChanged(i);
                        // Example: tapping an item with store_count 3 sets kucun 3 and num 1, so
                        // plus can then reach 3 before it warns.
                        kucun = guigeAdapter2.getData().get(i).store_count;
                        specsId = guigeAdapter2.getData().get(i).specsId;
                        tvGoodPrice.setText(guigeAdapter2.getData().get(i).sell_price);
                        tvGoodPriceOld.setText("¥" + guigeAdapter2.getData().get(i).market_price);
                        if (guigeAdapter2.getData().get(i).store_count > 0) {
                            num = 1;
                        } else {
                            num = 0;
                        }
                        tvGoodNum.setText(num + "");
                    } else {
                        if (guigeAdapter2.getData().get(i).isChecked) {
                            guigeAdapter2.getData().get(i).isChecked = false;
                        }
                    }
                }
                guigeAdapter2.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        // Layout inflated into the sheet. Its ids must match every @BindView and @OnClick here,
        // because binding throws on any one that is missing.
        return R.layout.ui_popup_guige;
    }

    @OnClick({R.id.iv_close, R.id.tv_jian, R.id.tv_jia, R.id.tv_addcart, R.id.tv_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_jian:
                // Minus never goes below 1, and a num of 0 left by an out-of-stock item stays 0.
                if (num > 1) {
                    num = num - 1;
                }
                tvGoodNum.setText("" + num);
                break;
            case R.id.tv_jia:
                // Plus stops at the item's stock: with kucun 3, num goes 1, 2, 3 and the next tap
                // shows the stock warning.
                if (num < kucun) {
                    num = num + 1;
                    tvGoodNum.setText("" + num);
                } else {
                    ToolsUtils.showWarning("库存不足");
                }
                break;
            case R.id.tv_addcart:
                // The spec id is checked before the quantity, so with no spec chosen only the spec
                // warning shows.
                if (StringUtil.isEmpty(specsId)) {
                    ToolsUtils.showWarning("请选择规格");
                } else {
                    if (num == 0) {
                        ToolsUtils.showWarning("请添加商品数量");
                    } else {
                        // Request body: member id and store id from BaseApp.getmUtil(), plus the
                        // chosen quantity and spec id. The map is passed through JiamiUtil.jiami
                        // before HttpUtils.addCart sends it.
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        map.put("storeId", BaseApp.getmUtil().getStoreid());
                        map.put("num", num);
                        map.put("specsId", specsId);
                        HttpUtils.addCart(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object result) {
                                // The AddCartSuccessBean event reaches any EventBus subscribers,
                                // and the sheet closes only here, after the request succeeds.
                                ToolsUtils.showSuccess("添加购物车成功");
                                EventBus.getDefault().post(new AddCartSuccessBean());
                                dismiss();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                    }
                }
                break;
            case R.id.tv_buynow:
                // The break in each warning branch is what leaves the switch before the shared
                // dismiss at the end.
                if (StringUtil.isEmpty(specsId)) {
                    ToolsUtils.showWarning("请选择规格");
                    break;
                } else {
                    if (num == 0) {
                        ToolsUtils.showWarning("请添加商品数量");
                        break;
                    } else {
                        // For labelIds "1" the order screen opens directly; num and specsId travel
                        // as string extras.
                        if ("1".equals(goodDetailBean.labelIds)) {
                            getContext().startActivity(new Intent(getContext(), ConfirmGoodOrderActivity.class)
                                    .putExtra("num", num + "").putExtra("specsId", specsId + ""));
                        } else {
                            // Only is_vip "2" goes straight to the order screen; any other value,
                            // including null, takes the VIP prompt path.
                            if (!"2".equals(BaseApp.getmUtil().getUserinfo().is_vip)) {
                                // Non-VIP users are asked to open a membership first
                                if (vipPopup == null) {
                                    vipPopup = new VipPopup(getContext());
                                }
                                // The VipPopup is created once and reused, and it is shown only
                                // when it is not already showing.
                                if (!vipPopup.isShow()) {
                                    new XPopup.Builder(getContext())
                                            .popupAnimation(PopupAnimation.NoAnimation)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asCustom(vipPopup)
                                            .show();
                                }
                                // The listener is set again on every tap: ok opens VipActivity and
                                // cancel does nothing.
                                vipPopup.setMyClickListener(new VipPopup.MyClickListener() {
                                    @Override
                                    public void ok() {
                                        getContext().startActivity(new Intent(getContext(), VipActivity.class));
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                getContext().startActivity(new Intent(getContext(), ConfirmGoodOrderActivity.class)
                                        .putExtra("num", num + "").putExtra("specsId", specsId + ""));
                            }
                        }
                    }
                }
                // Runs on every path of buy now but the two warnings, so the sheet closes on the way
                // to the order or while the VipPopup is up, and stays for a fix after a warning.
                dismiss();
                break;
        }
    }

    /**
     * Created on first need by buy now for non-members, and kept so later taps reuse the same
     * popup.
     */
    VipPopup vipPopup;

}
