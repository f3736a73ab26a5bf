/*
 * Plays the URL from the "videoUrl" intent extra in a SuperPlayerView and keeps the player's mode
 * in step with the device orientation. Landscape uses the player's full-screen mode and portrait
 * its window mode, both at start and on configuration changes. The player's full-screen callbacks
 * switch the status bar and immersion styling. Playback follows the activity lifecycle. The back
 * icon, the player's return and close buttons and the back key all finish the activity and pause
 * the player at once.
 */
package com.ixvafen.huijingyigou.activity;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

public class TxVideoPlayerActivity extends Activity implements SuperPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superVodPlayerView;
    @BindView(R.id.iv_fanhui_pre)
    ImageView ivFanhuiPre;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires features such as no-title to be requested before setContentView, so the
        // window calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Black status bar with content fitted below it; onStopFullScreenPlay restores this same
        // setup.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.black).init();
        setContentView(R.layout.ui_activity_tx_video_player);

        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        superVodPlayerView = findViewById(R.id.superVodPlayerView);
        superVodPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        // The extra goes through TextUtil.getImagePath before it becomes the model URL, and the
        // result is logged.
        videoUrl = TextUtil.getImagePath(videoUrl);
        model.url = videoUrl;
        ToolsUtils.print("videoUrl",videoUrl);

        // Playback starts before a mode is chosen, so the mode switches below act on a player that
        // is already running.
        superVodPlayerView.playWithModel(model);
        int screenOrientation = getResources().getConfiguration().orientation;

        //横屏直接全屏播放
        if (screenOrientation == ORIENTATION_LANDSCAPE) {
            // 延迟切换到全屏
            // When the activity opens in landscape, the switch to full screen is deferred by 500
            // ms instead of being made right after playWithModel.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    superVodPlayerView.toSwitchFullMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                    ToolsUtils.print("屏幕0","横屏");
                }
            }, 500);

        } else {
            // Portrait starts in window mode right away, with no delay.
            superVodPlayerView.toSwitchWindowMode(SuperPlayerDef.PlayerMode.WINDOW);
            ToolsUtils.print("屏幕0","竖屏");
        }
    }

    // Playback pauses while the screen is hidden and goes on when it shows again; the player is
    // reset when the screen is destroyed.
    @Override
    protected void onResume() {
        super.onResume();
        superVodPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        superVodPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is reset before the base teardown, while the activity is still intact.
        superVodPlayerView.resetPlayer();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            ToolsUtils.print("屏幕1","横屏");
            superVodPlayerView.toSwitchFullMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        } else {
            ToolsUtils.print("屏幕1","竖屏");
            superVodPlayerView.toSwitchWindowMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartFullScreenPlay() {
        // Entering full screen hides the status bar and resets immersion without fitsSystemWindows
        // or the black bar, so the video can cover the whole screen.
        BarUtils.setStatusBarVisibility(this, false);
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving full screen keeps the status bar hidden through BarUtils while restoring the
        // immersion settings from onCreate.
        BarUtils.setStatusBarVisibility(this, false);
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.black).init();
    }

    @Override
    public void onClickFloatCloseBtn() {
        // finish only schedules the teardown, so the player is paused straight away; the lifecycle
        // onPause then pauses it again.
        finish();
        superVodPlayerView.onPause();
    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
        superVodPlayerView.onPause();
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same pattern: leave, then pause without waiting for onPause.
        super.onBackPressed();
        superVodPlayerView.onPause();

    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onError(int code) {

    }

    @OnClick(R.id.iv_fanhui_pre)
    public void onViewClicked() {
        // The top-bar back icon closes the screen the same way as the player's return buttons.
        finish();
        superVodPlayerView.onPause();
    }
}
