// Stand-in for JPay (com.jpay: WeChat Pay and Alipay), a billing service that is not served: a plain stand-in that answers "not paid".
package com.jpay;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared by both stand-in payment entries. Payments fail (onPayError) unless a test has called
 * setTestResultPaid(true); app code never calls it.
 */
public final class PayTestSwitch {
    /** Error code and message reported for every unpaid attempt. */
    public static final int ERROR_CODE = -1;
    public static final String ERROR_MESSAGE = "支付服务不可用";

    private static volatile boolean testResultPaid;

    private PayTestSwitch() {
    }

    /** For tests only: true makes every following payment report success, false (default) failure. */
    public static void setTestResultPaid(boolean paid) {
        testResultPaid = paid;
    }

    public static boolean isTestResultPaid() {
        return testResultPaid;
    }

    /** Runs the answer later on the main thread, as a real payment result would arrive. */
    public static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
