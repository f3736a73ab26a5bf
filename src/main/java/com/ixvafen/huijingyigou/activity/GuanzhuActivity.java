/*
 * A paged, swipe-refresh list of GoodBean records, where the "type" extra chooses which record
 * list is loaded and which title is shown. In browse mode, tapping a row opens the product's
 * detail screen, and tapping a row's cart icon fetches the product's details and shows a spec
 * popup. The tv_edit button switches the screen into edit mode, where a row tap toggles that row's
 * check. A second press deletes the checked records on the server and reloads the list. The isEdit
 * flag is shared by the row listener, addNews and onViewClicked, and decides how each one acts.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.GoodGuanzhuAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshActivity;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.RecordPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanzhuActivity extends MySwipeRefreshActivity<RecordPresenter, GoodGuanzhuAdapter, GoodBean> {
    /**
     * Holds the raw "type" extra. The values "1" to "4" each set a title, and any other value,
     * including null, leaves the title unset.
     */
    String type;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * false means browse mode, true means selection mode. Only onViewClicked sets it to true, and
     * only a successful delete sets it back to false.
     */
    boolean isEdit = false;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GoodGuanzhuAdapter provideAdapter() {
        return new GoodGuanzhuAdapter();
    }

    @Override
    protected void initAllMembersView() {
        // type is read and handed to setCondition before the base class initialises the list.
        setCondition(type = getIntent().getStringExtra("type"));
        super.initAllMembersView();
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("管理");
        tv_head.setVisibility(View.VISIBLE);
        // The constant-first equals means a missing extra (null type) falls through all branches
        // without a NullPointerException.
        if ("1".equals(type)) {
            tv_head.setText("我的收藏");
        } else if ("2".equals(type)) {
            tv_head.setText("我的关注");
        } else if ("3".equals(type)) {
            tv_head.setText("我的分享");
        } else if ("4".equals(type)) {
            tv_head.setText("我的足迹");
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In edit mode a tap flips that row's isChecked and redraws only that row. For
                // example, tapping row 2 twice leaves it unchecked again.
                if (isEdit) {
                    GoodBean goodBean = (GoodBean) adapter.getData().get(position);
                    if (goodBean.isChecked) {
                        goodBean.isChecked = false;
                    } else {
                        goodBean.isChecked = true;
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    GoodBean goodBean = (GoodBean) adapter.getData().get(position);
                    // Opens the detail screen for the tapped product, passing its productId under
                    // the "productId" key.
                    getContext().startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId", goodBean.productId));
                }
            }
        });


        //加入购物车
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_gouwuche) {
                    // The detail request is sent only when ClickUtil.canClick() allows it, which
                    // keeps repeated taps from stacking up requests and popups.
                    if (ClickUtil.canClick()) {
                        GoodBean goodBean = (GoodBean) adapter.getData().get(position);
                        getData(goodBean.productId);
                    }
                }

            }
        });
    }

    /**
     * Sends the current member's id and the given product id, after passing the map through
     * JiamiUtil.jiami, to the goods-info request. On success it opens the spec popup built from
     * the returned GoodDetailBean.
     */
    public void getData(String goodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", goodId);
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean goodDetailBean) {
                //弹出加入购物车弹窗
                GuigePopup guigePopup = new GuigePopup(getContext(), goodDetailBean);


                // Back-press and outside-touch dismissal are turned off, so the popup closes only
                // through its own controls.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(guigePopup)
                        .show();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void addNews(List<GoodBean> data, int count) {
        // A page that loads while in edit mode gets isShow set on its items, so the new rows show
        // selection controls like the rows already on screen.
        if (isEdit) {//正在操作
            if (data.size() > 0) {
                for (GoodBean goodBean : data) {
                    goodBean.isShow = true;
                }
            }
            isEdit = true;
            tvEdit.setText("删除");
        }
        super.addNews(data, count);
        // The empty view is only set when the first page comes back with no items; an empty later
        // page leaves the existing rows in place.
        if (page == 1 && data.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        // This is the adapter's own data list, so flags set on its items show up on the next
        // redraw.
        List<GoodBean> list = adapter.getData();
        // Second press in edit mode: collects the id of every checked record for deletion.
        if (isEdit) {
            List<String> checkedIds = new ArrayList<>();
            for (GoodBean bean : list) {
                if (bean.isChecked) {
                    checkedIds.add(bean.id);
                }
            }

            // With nothing checked, shows a warning and stays in edit mode, and no request is
            // sent.
            if (checkedIds.size() == 0) {
                ToolsUtils.showWarning("至少选择一条记录");
                return;
            }
            // Joins the checked ids into one string with TextUtil.listToString and sends it as the
            // single "ids" parameter.
            String ids = TextUtil.listToString(checkedIds);
            Map<String, Object> map = new HashMap<>();
            map.put("ids", ids);
            HttpUtils.delRecord(new SubscriberRes() {
                @Override
                public void onSuccess(Object result) {
                    // Once the server confirms the delete, leaves edit mode, resets the button
                    // text and reloads the list, so deleted rows disappear.
                    isEdit = false;
                    tvEdit.setText("管理");
                    requestDataRefresh();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, JiamiUtil.jiami(map));
        } else {
            // First press: marks every loaded item to show its selection control, then redraws the
            // whole list, since every row changes.
            if (list.size() > 0) {
                for (GoodBean goodBean : list) {
                    goodBean.isShow = true;
                }
            }
            isEdit = true;
            tvEdit.setText("删除");
            adapter.notifyDataSetChanged();
        }
    }
}
