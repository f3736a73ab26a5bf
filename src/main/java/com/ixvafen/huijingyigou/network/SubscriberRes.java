/*
 * Base subscriber for the server's wrapped replies. It passes data to onSuccess only when the code
 * in BaseEntityRes is 200, shows the server's message otherwise, and tells the user about HTTP 500
 * failures. Subclasses implement onSuccess and may override onCompleted, which both failure paths
 * also call.
 */
package com.ixvafen.huijingyigou.network;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvafen.huijingyigou.utils.JsonUtils;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;

import rx.Subscriber;

public abstract class SubscriberRes<T>
        extends Subscriber<BaseEntityRes<T>> {
    public abstract void onSuccess(T t);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("%", "#########################onError###############################################");
        Log.e("%", String.valueOf(e.getMessage()));
        Log.e("%", "##########################onError##############################################");
        // Only an error whose message is exactly this text, as Retrofit gives for a 500 with that
        // reason phrase, shows the dialog; other errors are only logged.
        if (!StringUtil.isEmpty(e.getMessage()) && "HTTP 500 Internal Server Error".equals(e.getMessage())) {
            ToolsUtils.showError("服务器异常，稍后再试！");
        }
        // Rx never calls onCompleted after onError, so it is called here by hand to let subclass
        // cleanup run on errors too.
        onCompleted();
    }

    @Override
    public void onNext(BaseEntityRes<T> response) {
        // Any other code, for example 401 or 0, counts as a failure; Rx still completes the stream
        // afterwards, so on this path onCompleted runs twice.
        if (response.code != 200) {
            // 错误信息的判断
            JsonUtils.serialize(response.data);
            Log.e("%", "########################onNext################################################");
            Log.e("%", response.message);
            Log.e("%", "#########################onNext###############################################");
            ToolsUtils.showWarning(response.message);
            onCompleted();
        } else if (response.code == 200) {
            // A new Gson writes the whole reply to the log before data is handed to onSuccess.
            ToolsUtils.print("baseData", new Gson().toJson(response));
            this.onSuccess(response.data);

        }

    }

}
