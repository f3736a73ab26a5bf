/*
 * Static helpers for debug logging, short toasts that work from any thread, and two device
 * questions: whether location is on and which version name the app carries. Warning, success and
 * error all go through one private toast method. That method needs the application context from
 * BaseApp and only logs the message when the context is missing.
 */
package com.ixvafen.huijingyigou.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.ixvafen.huijingyigou.BuildConfig;
import com.ixvafen.huijingyigou.base.BaseApp;

/**
 * Logging, short messages to the user and a few device questions.
 */
public class ToolsUtils {

    public static void print(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so the log call always gets a
        // string.
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Warning, success and error look identical to the user, because each shows the same short
     * toast.
     */
    public static void showWarning(String msg) {
        toast(msg);
    }

    public static void showSuccess(String msg) {
        toast(msg);
    }

    public static void showError(String msg) {
        toast(msg);
    }

    /**
     * Shows a short toast from any thread, on the main thread.
     */
    private static void toast(final String msg) {
        final Context ctx = BaseApp.getContext();
        // With no application context, or when StringUtil reports the message empty, nothing is
        // shown and the message only goes to the debug log.
        if (ctx == null || StringUtil.isEmpty(msg)) {
            Log.d("ToolsUtils", String.valueOf(msg));
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // A toast must be shown from a looper thread. On the main thread it shows at once; from
        // any other thread it is posted to the main looper and shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Whether location is on: the GPS or the network provider is enabled.
     */
    public static boolean isOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as location off.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The installed versionName, or the built one if the package manager does not know it.
     */
    public static String getAppVersion(Context context) {
        try {
            // If the package lookup throws or gives no name, the versionName compiled into
            // BuildConfig is returned instead.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (!StringUtil.isEmpty(name)) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // fall through
        }
        return BuildConfig.VERSION_NAME;
    }
}
