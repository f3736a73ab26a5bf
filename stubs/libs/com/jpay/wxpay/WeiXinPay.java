// Stand-in for JPay (com.jpay: WeChat Pay and Alipay), a billing service that is not served: a plain stand-in that answers "not paid".
package com.jpay.wxpay;

import android.content.Context;

import com.jpay.PayTestSwitch;

/** WeChat Pay entry. Reports an error (not paid) unless a test switched payments to succeed. */
public class WeiXinPay {
    private WeiXinPay() {
    }

    public static WeiXinPay getInstance(Context context) {
        return new WeiXinPay();
    }

    /**
     * Ignores every order field; unlike JPay, which sends them to WeChat Pay, the switch decides
     * the result.
     */
    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, final JPay.WxPayListener listener) {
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
