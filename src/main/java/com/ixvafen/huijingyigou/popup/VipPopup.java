/*
 * A centred dialog with two buttons; each closes it and then reports the choice through an
 * optional MyClickListener. It has no text of its own to fill, so onCreate only binds the clicks.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Tells a non-member that buying needs a membership. Both buttons dismiss; 去开通 reports ok()
 * (the callers open VipActivity) and 取消 reports cancel(). The callers reuse one instance.
 */
public class VipPopup extends CenterPopupView {

    public VipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Dismissing before the callback means the dialog is already closing when the
                // caller reacts, for example by starting another screen.
                dismiss();
                if (myClickListener != null) {
                    myClickListener.cancel();
                }
                break;
            case R.id.tv_ok:
                dismiss();
                if (myClickListener != null) {
                    myClickListener.ok();
                }
                break;
        }
    }

    /**
     * Without a listener both buttons only close the dialog; setting a new listener replaces the
     * old one.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void ok();

        void cancel();
    }
}
