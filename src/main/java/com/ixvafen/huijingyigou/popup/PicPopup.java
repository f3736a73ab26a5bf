/*
 * Bottom sheet with camera, gallery and cancel rows that turns a tap into an index for the caller.
 * Every row dismisses first; camera then calls click(1) and gallery calls click(2), while cancel
 * reports nothing. The listener may be replaced between shows, and the last one set is the one
 * that gets called.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Picture source chooser: 拍照 reports click(1), 相册 click(2). Every row dismisses the sheet. The
 * callers keep one instance and set the listener again on each show.
 */
public class PicPopup extends BottomPopupView {

    public PicPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding attaches the three row handlers; no fields are bound.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_paizhao, R.id.tv_xiangce, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paizhao:
                dismiss();
                if (myOnClickListener != null) {
                    myOnClickListener.click(1);
                }
                break;
            case R.id.tv_xiangce:
                dismiss();
                if (myOnClickListener != null) {
                    myOnClickListener.click(2);
                }
                break;
            // Cancel sends no callback, so a caller waiting for an index gets none.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void click(int index);
    }
}
