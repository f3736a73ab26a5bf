/*
 * Builds a home list of categories in which each LabelBean row shows its name above a two-column
 * grid of its products, served by a nested HomeGoodOneSubAdapter. Tapping a product opens
 * GoodDetailActivity with its productId. Tapping its cart icon, when ClickUtil.canClick allows,
 * calls getData, which requests the product detail through HttpUtils.goodsInfo. On success it
 * shows a GuigePopup built from that detail, which neither the back key nor an outside touch can
 * dismiss.
 */
package com.ixvafen.huijingyigou.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.LabelBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public class HomeGoodOneAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder>{

    public HomeGoodOneAdapter() {
        super(R.layout.ui_item_home_good_fenlei);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_name,item.name);//分类名称

        RecyclerView recycle_view = helper.getView(R.id.recycle_view);

        // A fresh sub-adapter and GridLayoutManager are created on every bind, so rebinding a
        // category replaces the inner adapter and its listeners rather than reusing them.
        HomeGoodOneSubAdapter homeGoodOneSubAdapter = new HomeGoodOneSubAdapter();
        recycle_view.setLayoutManager(new GridLayoutManager(getContext(),2));
        recycle_view.setAdapter(homeGoodOneSubAdapter);
        // item.product becomes the sub-adapter's data; the listeners below index into that list,
        // not into this adapter's categories.
        homeGoodOneSubAdapter.setNewInstance(item.product);

        homeGoodOneSubAdapter.setOnItemClickListener(new OnItemClickListener() {//商品详情
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position comes from the inner grid, so it indexes the sub-adapter's data;
                // product 3 in a category's grid is getData().get(2) there.
                GoodBean good = homeGoodOneSubAdapter.getData().get(position);
                getContext().startActivity(new Intent(getContext(), GoodDetailActivity.class)
                        .putExtra("productId",good.productId));
            }
        });


        // The cart icon must be registered as a child click view, or the child listener below is
        // never called for it.
        homeGoodOneSubAdapter.addChildClickViewIds(R.id.iv_gouwuche);
        homeGoodOneSubAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {//购物车按钮，查询商品详情后弹出规格选择
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.iv_gouwuche){
                    // Nothing is requested unless ClickUtil.canClick returns true.
                    if (ClickUtil.canClick()){
                        GoodBean good = (GoodBean) adapter.getData().get(position);
                        getData(good.productId);
                    }
                }
            }
        });
    }

    //================商品详情====================
    public void getData(String productId) {
        /***
         * 商品详情
         */
        Map<String, Object> map = new HashMap<>();
        // The request map carries the current member's id from BaseApp's stored user info with the
        // product id; the whole map goes through JiamiUtil.jiami before HttpUtils sends it.
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);//用户ID
        map.put("productId", productId);//商品id
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                // Back-press and outside-touch dismissal are both off, so closing is left to the
                // popup's own controls.
                GuigePopup popup = new GuigePopup(getContext(), bean);
                XPopup.Builder builder = new XPopup.Builder(getContext());

                builder.dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup).show();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
