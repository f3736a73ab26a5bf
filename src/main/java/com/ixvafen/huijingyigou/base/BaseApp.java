/*
 * Sets up process-wide state in onCreate: a static handle to itself, the SPUtil settings store, an
 * EventBus subscription and, on API 24 and later, a default-network callback. getContext returns
 * null until onCreate has run, and getmUtil builds its store from that context. The network
 * callback turns system events into NetworkBean posts for any subscriber.
 */
package com.ixvafen.huijingyigou.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import com.ixvafen.huijingyigou.bean.InitBean;
import com.ixvafen.huijingyigou.bean.NetworkBean;
import com.ixvafen.huijingyigou.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The application: holds the app context and the saved settings, hears InitBean (posted by
 * StartActivity once the privacy notice is accepted) and posts NetworkBean when the default
 * network comes or goes.
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static SPUtil mUtil;
    /**
     * Guards onInit so repeated InitBean posts log only once.
     */
    private boolean initDone;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUtil = new SPUtil(this);
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        watchNetwork();
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The saved settings. Made on first use if the application has not run onCreate yet.
     */
    public static SPUtil getmUtil() {
        if (mUtil == null) {
            mUtil = new SPUtil(getContext());
        }
        return mUtil;
    }

    /**
     * Work that may only start after consent. Nothing heavy is needed, so it is only noted once.
     */
    @Subscribe
    public void onInit(InitBean bean) {
        if (!initDone) {
            initDone = true;
            Log.d("BaseApp", "init after consent");
        }
    }

    private void watchNetwork() {
        // registerDefaultNetworkCallback exists only from API 24, so older devices never get
        // NetworkBean.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return;
            }
            // The callback stays registered for the life of the process and runs on
            // ConnectivityManager's own thread, so each NetworkBean is posted from there rather
            // than from the main thread.
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    EventBus.getDefault().post(new NetworkBean(true));
                }

                @Override
                public void onLost(Network network) {
                    EventBus.getDefault().post(new NetworkBean(false));
                }
            });
        } catch (RuntimeException e) {
            // No ACCESS_NETWORK_STATE permission: the screens just never hear of network changes.
            Log.w("BaseApp", "network watch unavailable", e);
        }
    }
}
