/*
 * A bottom sheet that lists the coupons given to its constructor and hands the tapped one back to
 * the caller. onCreate copies the list, shows an empty-state text when there is nothing to list,
 * and attaches KeyongYouhuiquanAdapter. The item click reads the coupon from the adapter's own
 * data before it closes the sheet.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.KeyongYouhuiquanAdapter;
import com.ixvafen.huijingyigou.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coupons usable for an order. Tapping one dismisses and reports it.
 */
public class YouhuiquanPopup extends BottomPopupView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Held as passed until onCreate; it may be null.
     */
    List<CouponBean> data;
    KeyongYouhuiquanAdapter adapter;

    public YouhuiquanPopup(Context context, List<CouponBean> data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_youhuiquan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Copying into a fresh list keeps the adapter from holding, and changing, the caller's
        // list, and it turns a null input into an empty one.
        List<CouponBean> list = new ArrayList<>();
        if (data != null) {
            list.addAll(data);
        }
        // With a null or empty input tv_empty is visible; with one coupon or more it is gone.
        tvEmpty.setVisibility(list.isEmpty() ? VISIBLE : GONE);
        adapter = new KeyongYouhuiquanAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // position indexes the adapter's list, which is the copy made above, so the coupon
                // matches the row that was tapped.
                CouponBean bean = adapter.getData().get(position);
                dismiss();
                if (myClickListener != null) {
                    myClickListener.click(bean);
                }
            }
        });
    }

    /**
     * Read only at tap time, so it can be set before or after the popup is shown; with none set, a
     * tap only closes the sheet.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void click(CouponBean bean);
    }
}
