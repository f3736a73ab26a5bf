/*
 * Shows the signed-in member's saved addresses in a list. From it the user can add, edit, delete
 * or mark an address, or pick one and hand it back to the calling screen. The presenter loads the
 * list and passes it to model, which swaps it into the adapter. Every change ends with
 * presenter.getData, either directly after a request succeeds or through a SuccessBean event
 * posted by the edit screen. The EventBus registration made during setup is undone in onDestroy.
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
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.AddressAdapter;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.AddressBean;
import com.ixvafen.huijingyigou.bean.SuccessBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.presenter.AddressPresenter;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends ToolBarActivity<AddressPresenter> implements EntityView<ArrayList<AddressBean>> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    AddressAdapter addressAdapter;
    /**
     * When true, set from the "isXuan" extra, tapping a row returns that address to the caller;
     * when false, row taps do nothing.
     */
    boolean isXuan = false;

    @Override
    protected String provideTitle() {
        return "收货地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_address;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing extra falls back to false, which is plain list mode.
        isXuan = getIntent().getBooleanExtra("isXuan", false);
        // The guard avoids registering twice if setup runs again, since EventBus throws on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.getData();
        addressAdapter = new AddressAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(addressAdapter);
        // Only these three child ids reach the child-click listener below; any other tap inside a
        // row goes to the row click listener.
        addressAdapter.addChildClickViewIds(R.id.ll_moren, R.id.tv_bianji, R.id.tv_shanchu);
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bianji:
                        // Only the id is passed. The edit screen loads the rest itself and, once
                        // saved, posts the SuccessBean that reloads this list.
                        AddressBean bean = addressAdapter.getData().get(position);
                        startActivity(new Intent(getContext(), AddressEditActivity.class).putExtra("addressId", bean.addressId));
                        break;
                    case R.id.ll_moren:
                        AddressBean morenBean = addressAdapter.getData().get(position);
                        // The request is sent only when the row's is_default is "1", the value the
                        // edit screen shows with the feimoren image; a row already holding "2"
                        // sends nothing. On success the list is reloaded so the shown flags match
                        // the server.
                        if ("1".equals(morenBean.is_default)) {
                            // Each request on this screen builds a plain map and sends it through
                            // JiamiUtil.jiami rather than passing the fields directly.
                            Map<String, Object> map = new HashMap<>();
                            map.put("addressId", morenBean.addressId);
                            map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                            HttpUtils.setaddress(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object result) {
                                    presenter.getData();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));
                        }
                        break;
                    case R.id.tv_shanchu:
                        // The row is looked up at tap time and captured, so the confirm callback
                        // deletes the address that was tapped.
                        AddressBean addressBean = addressAdapter.getData().get(position);

                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                        confirmPopupView.setTitleContent("提示", "确定删除吗？", "");
                        confirmPopupView
                                .setListener(new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("addressId", addressBean.addressId);
                                        // The dialog closes only on success, so after a failed
                                        // request it stays open and the user can confirm again or
                                        // cancel.
                                        HttpUtils.deladdress(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                confirmPopupView.dismiss();
                                                presenter.getData();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, JiamiUtil.jiami(map));
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        confirmPopupView.dismiss();
                                    }
                                });
                        new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                        break;
                }
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isXuan) {
                    AddressBean bean = addressAdapter.getData().get(position);
                    // Result code 200 and the "addressBean" extra are what the calling screen
                    // reads to get the chosen address.
                    setResult(200, new Intent().putExtra("addressBean", bean));
                    finishActivity();
                }
            }
        });


    }


    /**
     * Receives the event AddressEditActivity posts after a successful save, on the main thread,
     * and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(SuccessBean bean) {
        presenter.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void model(ArrayList<AddressBean> addressBeans) {
        // setNewInstance replaces the adapter's data with the given list, so each reload replaces
        // the rows rather than appending to them.
        addressAdapter.setNewInstance(addressBeans);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // No addressId extra is passed, which puts the edit screen in add mode.
        startActivity(AddressEditActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in setup, so unregistering is only attempted when
        // registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
