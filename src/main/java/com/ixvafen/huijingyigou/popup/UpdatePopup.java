/*
 * Centered popup that shows a fixed new-version title and text, then displays download progress
 * pushed through EventBus. The popup subscribes to EventBus in onCreate and onShow whenever it is
 * not already registered, and unsubscribes in onDismiss, so progress events reach it only while it
 * is shown. The status passed to the constructor decides whether the close area is visible. The
 * update button calls the listener's update method, and the close icon dismisses the popup.
 */
package com.ixvafen.huijingyigou.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.bean.ProgressEvent;
import com.ixvafen.huijingyigou.bean.UpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePopup extends CenterPopupView {

    Context ctx;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.pb_main_download)
    ProgressBar pbMainDownload;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;


    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Must be set before the update button is tapped, since onViewClicked calls it without a
     * check.
     */
    UpdateListener updateListener;

    public interface UpdateListener {
        void update();

        void close();
    }

    UpdateBean bean;
    /**
     * 0 shows the close area and 1 hides it. Any other value leaves the layout's own visibility.
     */
    int status;

    public UpdatePopup(Context context, UpdateBean bean, int status) {
        super(context);
        this.ctx = context;
        this.bean = bean;
        this.status = status;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xupdate_dialog_app;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The isRegistered check keeps a repeated register from being attempted, since onShow
        // registers too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        tvTitle.setText("发现新版本");
        tvUpdateInfo.setText("已知问题优化");
        if (status == 0) {
            llClose.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            llClose.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registered again when a dismissed popup is shown again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register calls in onCreate and onShow, so events stop while the popup is
        // dismissed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can update the views directly. It sets the bar's max and
     * progress, then shows the whole-number percentage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProgressEvent event) {
        pbMainDownload.setMax(event.total);
        pbMainDownload.setProgress(event.progress);
        try {
            // The division is done in floating point, so progress 30 of total 120 gives 0.25 × 100
            // = 25. intValue drops the fraction, so 33.9 shows as 33%.
            Float percent = (Float.valueOf(event.progress) / Float.valueOf(event.total)) * 100f;
            tvBl.setText(percent.intValue() + "%");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update does not dismiss the popup, so it stays open while progress events update the bar.
     * The close icon only dismisses.
     */
    @OnClick({R.id.btn_update, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                updateListener.update();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
