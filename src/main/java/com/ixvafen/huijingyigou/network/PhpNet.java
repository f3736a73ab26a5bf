/*
 * Supplies the Retrofit ApiService that HttpUtils uses. Every call builds an OkHttp client with
 * body-level logging, three-minute timeouts and no proxy, but the Retrofit instance is created
 * only on the first call and reused after that.
 */
package com.ixvafen.huijingyigou.network;

import com.ixvafen.huijingyigou.utils.ToolsUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhpNet {
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    public static ApiService getApiService() {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                ToolsUtils.print("OKHTTP", message);

            }
        });
        // BODY writes request and response lines, headers and bodies, and each log line goes to
        // ToolsUtils.print under the OKHTTP tag.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)//设置读取超时时间
                .writeTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .build();
        if (retrofit == null) {
            // The base URL comes from the huijingyigou.api system property with a fallback
            // default; Retrofit requires it to end in a slash, and it is read only once, on the
            // first call.
            retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("huijingyigou.api", "http://api.example/")).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        }

        // create returns a new proxy each time; its methods return Observables because of the
        // RxJava adapter, and the bodies are parsed by Gson.
        return retrofit.create(ApiService.class);
    }

}
