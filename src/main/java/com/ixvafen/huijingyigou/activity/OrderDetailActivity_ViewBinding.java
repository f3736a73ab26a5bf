/*
 * Connects an order detail activity to its layout: each annotated field is looked up by resource
 * id under a root view and assigned, and seven of those views also get a click listener that
 * forwards to the activity's single onViewClicked handler. The binding keeps its own references to
 * those seven clickable views so it can detach their listeners later. The constructor must run
 * after the activity's layout exists. unbind may run only once; it nulls every bound field and
 * listener reference.
 */
package com.ixvafen.huijingyigou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.huijingyigou.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind call is detected.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the other six fields below serve the
     * same purpose for their views.
     */
    private View mendianView;
    private View cancelView;
    private View shouhouView;
    private View querenshouhuoView;
    private View zaicigoumaiView;
    private View pingzhengView;
    private View querenzitiView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: ButterKnife's Utils throws IllegalStateException when an id
     * is missing or its view is not of the requested class, and the quoted description names the
     * field in that message.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.tvAddress0 = Utils.findRequiredViewAsType(source, R.id.tv_address0, "field 'tvAddress0'", TextView.class);
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.llHaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
        target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
        // Clickable views are found as a plain View first and then cast, so the same reference can
        // be both stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onViewClicked'");
        target.llMendian = Utils.castView(view, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
        mendianView = view;
        // DebouncingOnClickListener drops a rapid repeat click before calling doClick, which
        // guards against, for example, a double tap submitting the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same method with the tapped view, so onViewClicked
                // has to branch on v's id to know which button was pressed.
                target.onViewClicked(v);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvKuaidiName = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_name, "field 'tvKuaidiName'", TextView.class);
        target.llKuaidiName = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_name, "field 'llKuaidiName'", LinearLayout.class);
        target.tvKuaidiNum = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_num, "field 'tvKuaidiNum'", TextView.class);
        target.llKuaidiNum = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_num, "field 'llKuaidiNum'", LinearLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The local variable is reused for each clickable view; its value is copied into the
        // matching field before being overwritten.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tvShouhou' and method 'onViewClicked'");
        target.tvShouhou = Utils.castView(view, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
        shouhouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo' and method 'onViewClicked'");
        target.tvQuerenshouhuo = Utils.castView(view, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo'", TextView.class);
        querenshouhuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zaicigoumai, "field 'tvZaicigoumai' and method 'onViewClicked'");
        target.tvZaicigoumai = Utils.castView(view, R.id.tv_zaicigoumai, "field 'tvZaicigoumai'", TextView.class);
        zaicigoumaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pingzheng, "field 'tvPingzheng' and method 'onViewClicked'");
        target.tvPingzheng = Utils.castView(view, R.id.tv_pingzheng, "field 'tvPingzheng'", TextView.class);
        pingzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container is bound without a listener, so only the text view inside it reacts to
        // taps.
        target.llPingzheng = Utils.findRequiredViewAsType(source, R.id.ll_pingzheng, "field 'llPingzheng'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_querenziti, "field 'tvQuerenziti' and method 'onViewClicked'");
        target.tvQuerenziti = Utils.castView(view, R.id.tv_querenziti, "field 'tvQuerenziti'", TextView.class);
        querenzitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after the instance reference is
        // nulled.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated unbind throws at the check above instead of
        // touching views twice.
        this.target = null;

        // After this point the activity's view fields are null, so code that runs after unbind and
        // uses them will throw a NullPointerException.
        target.tvAddress0 = null;
        target.tvAddress1 = null;
        target.tvNickname = null;
        target.tvTel = null;
        target.llHaveAddress = null;
        target.llNoAddress = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvShopTime = null;
        target.llMendian = null;
        target.recycleView = null;
        target.tvMoney = null;
        target.tvLiuyan = null;
        target.tvStatus = null;
        target.tvKuaidiName = null;
        target.llKuaidiName = null;
        target.tvKuaidiNum = null;
        target.llKuaidiNum = null;
        target.tvPayType = null;
        target.tvOrderNum = null;
        target.tvTime = null;
        target.tvCancel = null;
        target.tvShouhou = null;
        target.tvQuerenshouhuo = null;
        target.tvZaicigoumai = null;
        target.tvPingzheng = null;
        target.llPingzheng = null;
        target.tvQuerenziti = null;

        // Removing each listener releases the anonymous class that captured the activity, so the
        // views no longer hold a reference to it.
        mendianView.setOnClickListener(null);
        mendianView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        shouhouView.setOnClickListener(null);
        shouhouView = null;
        querenshouhuoView.setOnClickListener(null);
        querenshouhuoView = null;
        zaicigoumaiView.setOnClickListener(null);
        zaicigoumaiView = null;
        pingzhengView.setOnClickListener(null);
        pingzhengView = null;
        querenzitiView.setOnClickListener(null);
        querenzitiView = null;
    }
}
