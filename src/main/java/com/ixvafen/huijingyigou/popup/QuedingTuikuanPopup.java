/*
 * A centred confirmation dialog that shows the message given to its constructor and, when
 * confirmed, calls back the listener set through setMyClickListener. Either button closes the
 * dialog first.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Confirmation for the store's order actions. It shows the caller's question; 确定 dismisses and
 * reports click(), after which the caller sends the request.
 */
public class QuedingTuikuanPopup extends CenterPopupView {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Kept from the constructor until onCreate, because the text view exists only after the layout
     * is inflated and bound.
     */
    String message;

    public QuedingTuikuanPopup(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_queding_tuikuan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to follow super.onCreate, which inflates the layout from getImplLayoutId;
        // before that tvMessage would still be null.
        ButterKnife.bind(this);
        // A null message shows as empty text.
        tvMessage.setText(message == null ? "" : message);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // The listener is optional; without one, confirm only closes the dialog.
                if (myClickListener != null) {
                    myClickListener.click();
                }
                break;
        }
    }

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void click();
    }
}
