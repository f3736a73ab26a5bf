/*
 * Runs a countdown on a TextView. Each tick locks the view and shows the whole seconds left. When
 * the timer ends, the prompt text comes back and the view unlocks. The caller builds it with the
 * view and must call start() for anything to happen.
 */
package com.ixvafen.huijingyigou.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: shows "59s", "58s", ... while it cannot be tapped, then
 * "获取验证码" again and becomes tappable.
 */
public class TimeCount extends CountDownTimer {
    private final TextView view;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        view.setEnabled(false);
        // Integer division drops the fraction, so 59,400 ms left shows as 59s.
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText("获取验证码");
        view.setEnabled(true);
        view.setClickable(true);
    }
}
