/*
 * A bottom sheet with five share targets and a cancel text. Every one of the six views is routed
 * to onViewClicked. Every branch only closes the sheet, so nothing is shared from here and no
 * callback reaches the caller.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.huijingyigou.R;

/**
 * Share sheet for a good. No share SDK is part of the app, so every target only closes the sheet;
 * GoodDetailActivity records the share (addrecord type 3) itself when it opens this sheet.
 */
public class SharePopup extends BottomPopupView {

    @BindView(R.id.ll_qq_kongjian)
    LinearLayout llQqKongjian;
    @BindView(R.id.ll_weixin_haoyou)
    LinearLayout llWeixinHaoyou;
    @BindView(R.id.ll_pengyouquan)
    LinearLayout llPengyouquan;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;

    public SharePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding after super.onCreate, once the layout from getImplLayoutId is inflated, is what
        // connects the six views to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_qq_kongjian, R.id.ll_weixin_haoyou, R.id.ll_pengyouquan, R.id.ll_qq, R.id.ll_shoucang, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qq_kongjian:
            case R.id.ll_weixin_haoyou:
            case R.id.ll_pengyouquan:
            case R.id.ll_qq:
            case R.id.ll_shoucang:
            // Cancel shares the branch of the five targets, so to the caller a tap on any target
            // looks exactly like a cancel.
            case R.id.tv_quxiao:
                dismiss();
                break;
        }
    }
}
