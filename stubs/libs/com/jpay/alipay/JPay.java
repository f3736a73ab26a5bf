// Stand-in for JPay (com.jpay: WeChat Pay and Alipay), a billing service that is not served: a plain stand-in that answers "not paid".
package com.jpay.alipay;

/** Holds the Alipay result listener type. */
public class JPay {
    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
