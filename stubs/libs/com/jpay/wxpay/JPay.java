// Stand-in for JPay (com.jpay: WeChat Pay and Alipay), a billing service that is not served: a plain stand-in that answers "not paid".
package com.jpay.wxpay;

/** Holds the WeChat Pay result listener type. */
public class JPay {
    public interface WxPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
