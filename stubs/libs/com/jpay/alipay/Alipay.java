// Stand-in for JPay (com.jpay: WeChat Pay and Alipay), a billing service that is not served: a plain stand-in that answers "not paid".
package com.jpay.alipay;

import android.app.Activity;

import com.jpay.PayTestSwitch;

/** Alipay entry. Reports an error (not paid) unless a test switched payments to succeed. */
public class Alipay {
    private Alipay() {
    }

    public static Alipay getInstance(Activity activity) {
        return new Alipay();
    }

    /**
     * Ignores orderInfo; unlike JPay, which pays it through Alipay, the test switch decides the
     * result.
     */
    public void startAliPay(String orderInfo, final JPay.AliPayListener listener) {
        final boolean paid = PayTestSwitch.isTestResultPaid();
        PayTestSwitch.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onPaySuccess();
                } else {
                    listener.onPayError(PayTestSwitch.ERROR_CODE, PayTestSwitch.ERROR_MESSAGE);
                }
            }
        });
    }
}
