/*
 * Lists the goods of one first-level style, filtered by a chosen second-level style and an
 * optional keyword, all held in one ConditionBean handed to the base. initAllMembersView parses
 * the second-level list from JSON, preselects its first entry, sets the condition, runs the base
 * setup, registers with EventBus and builds the left list. A tap on a left row or an incoming
 * SearchBean updates the condition and calls requestDataRefresh. A goods cell opens
 * GoodDetailActivity, and its cart icon loads GuigePopup. The EventBus registration lasts until
 * onDestroy.
 */
package com.ixvafen.huijingyigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.adapter.FenleiLeftNewAdapter;
import com.ixvafen.huijingyigou.adapter.FenleiRightAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.MySwipeRefreshFragment;
import com.ixvafen.huijingyigou.bean.ConditionBean;
import com.ixvafen.huijingyigou.bean.FenleiSecondBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.SearchBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.presenter.FenleiGoodPresenter;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.JiamiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of FenleiNewFragment: second-level styles on the left, goods of the chosen one on the
 * right. The search box of the host posts a SearchBean, whose content becomes the keyword.
 */
public class FenleiGoodNewFragment extends MySwipeRefreshFragment<FenleiGoodPresenter, FenleiRightAdapter, GoodBean> {

    RecyclerView recycleViewLeft;
    FenleiLeftNewAdapter fenleiLeftNewAdapter;
    ConditionBean conditionBean = new ConditionBean();
    /**
     * Parsed once from the secondJson argument and never null after initAllMembersView. The
     * isChecked flags on its beans mark the selected row.
     */
    List<FenleiSecondBean> secondBeanList;

    /**
     * secondJson is a JSON array of FenleiSecondBean.
     */
    public static FenleiGoodNewFragment getInstance(String styleId, String secondJson) {
        // secondJson is stored raw and parsed only in initAllMembersView, so malformed JSON fails
        // there, not here.
        FenleiGoodNewFragment fragment = new FenleiGoodNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("styleId", styleId);
        bundle.putString("secondJson", secondJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        conditionBean.setStyleId(getArguments().getString("styleId"));
        // Gson returns null for a missing or empty argument and throws JsonSyntaxException for
        // malformed text. The TypeToken keeps the element type as FenleiSecondBean.
        secondBeanList = new Gson().fromJson(getArguments().getString("secondJson"), new TypeToken<List<FenleiSecondBean>>() {
        }.getType());
        // The fallback lets the size checks and the left adapter below work when there are no
        // rows.
        if (secondBeanList == null) {
            secondBeanList = new ArrayList<>();
        }
        // The first second-level style is preselected; with none, styleId2 stays unset.
        if (secondBeanList.size() > 0) {
            conditionBean.setStyleId2(secondBeanList.get(0).styleId);
            // The flag is set on a bean that the left adapter receives later, so row 0 starts out
            // checked.
            secondBeanList.get(0).isChecked = true;
        }
        // Set before super.initAllMembersView so that the base setup already sees styleId and any
        // preselected styleId2.
        setCondition(conditionBean);
        super.initAllMembersView(view);
        // EventBus throws when a subscriber is registered twice. The registration also outlives a
        // destroyed view until onDestroy, so a second setup of the view would hit that without
        // this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recycleViewLeft = view.findViewById(R.id.recycle_view_left);
        // With no second-level styles the left column is hidden and only the goods list shows.
        recycleViewLeft.setVisibility(secondBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        fenleiLeftNewAdapter = new FenleiLeftNewAdapter();
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewLeft.setAdapter(fenleiLeftNewAdapter);
        fenleiLeftNewAdapter.setNewInstance(secondBeanList);
        fenleiLeftNewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: the tapped row is checked, the others cleared, then the goods
                // reload for its style.
                for (int i = 0; i < fenleiLeftNewAdapter.getData().size(); i++) {
                    FenleiSecondBean bean = fenleiLeftNewAdapter.getData().get(i);
                    // Only rows whose flag changes are redrawn. With row 0 checked and row 2
                    // tapped, rows 0 and 2 get notifyItemChanged and the rest stay as they are.
                    // Tapping the row that is already checked redraws nothing but still reloads
                    // below.
                    if (bean.isChecked != (i == position)) {
                        bean.isChecked = i == position;
                        fenleiLeftNewAdapter.notifyItemChanged(i);
                    }
                }
                // The styleId and any keyword set earlier stay in the condition, so the reload
                // combines them with the new styleId2.
                conditionBean.setStyleId2(fenleiLeftNewAdapter.getData().get(position).styleId);
                requestDataRefresh();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Cells and cart icons are handled as in the grid fragment: position indexes the
                // adapter data, and only registered child ids reach the child listener.
                GoodBean good = (GoodBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("productId", good.productId));
            }
        });
        adapter.addChildClickViewIds(R.id.iv_gouwuche);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that ClickUtil.canClick() rejects is dropped.
                if (view.getId() == R.id.iv_gouwuche && ClickUtil.canClick()) {
                    GoodBean good = (GoodBean) adapter.getData().get(position);
                    getData(good.productId);
                }
            }
        });
    }

    /**
     * Loads the good's detail and opens the spec popup, as SearchGoodActivity does.
     */
    public void getData(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        // The map passes through JiamiUtil.jiami. A failed request shows nothing, since only
        // onSuccess opens the popup, and neither back nor an outside tap can close that popup.
        HttpUtils.goodsInfo(new SubscriberRes<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                GuigePopup popup = new GuigePopup(getContext(), bean);
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * The keyword from the host's search box; an empty one clears the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SearchBean searchBean) {
        // EventBus delivers on the main thread to every registered instance, so each page of the
        // host takes the same keyword and refreshes. The keyword stays set through later left-row
        // taps, which change only styleId2.
        conditionBean.setKeyword(searchBean.getContent());
        requestDataRefresh();
    }

    @Override
    public void addNews(List<GoodBean> news, int total) {
        super.addNews(news, total);
        // Only an empty first page shows ui_empty_zanwuneirong; an empty later page keeps the
        // goods already loaded.
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain recycle_view_left, which findViewById reads after the base
        // setup; without it, setVisibility throws.
        return R.layout.ui_fragment_smart_common_fenlei;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FenleiRightAdapter provideAdapter() {
        return new FenleiRightAdapter();
    }

    @Override
    public FenleiGoodPresenter createPresenter() {
        return new FenleiGoodPresenter();
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than when the view goes matches the guarded register above.
        // Events that arrive while the view is gone still reach search.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
