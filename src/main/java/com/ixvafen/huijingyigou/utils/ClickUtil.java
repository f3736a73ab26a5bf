/*
 * Rate-limits clicks app-wide with one static timestamp, so a tap on any guarded button blocks
 * every other one for 500 ms.
 */
package com.ixvafen.huijingyigou.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starting at -500 lets the first call pass even when elapsedRealtime is below 500; for
     * example, 100 - (-500) = 600.
     */
    private static long lastClick = -MIN_INTERVAL;

    /**
     * True when at least 500 ms have passed since the last accepted click.
     */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
