// Stand-in for AndroidPermissionX (com.xiaosu.lib.permission), which is not served: a small working replacement with only the members this app calls.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions and reports the outcome. When everything is granted already the
 * callback runs at once. Otherwise a headless fragment added to the activity asks and receives the
 * answer. With retry(true) a refusal that the system would still prompt for is asked once more
 * before onDenied is reported.
 */
public class PermissionCompat {
    private static final String FRAGMENT_TAG = "com.xiaosu.lib.permission.PermissionFragment";
    private static final long POLL_MS = 500;
    private static final int POLL_LIMIT = 120;

    private final Context context;
    private final String[] permissions;
    private final boolean retry;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        retry = builder.retry;
        callBack = builder.callBack;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public void request() {
        String missing = firstMissing();
        if (missing == null) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            if (callBack != null) {
                callBack.onDenied(missing, false);
            }
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.setRequest(this, permissions);
                try {
                    fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
                } catch (IllegalStateException busy) {
                    // Already inside a fragment transaction: add it with the next one instead.
                    fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                }
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, PermissionFragment.REQUEST_CODE);
        poll(activity, 0);
    }

    /** Without a fragment to receive the answer, looks again every half second for a minute. */
    private void poll(final Activity activity, final int round) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String missing = firstMissing();
                if (missing == null) {
                    if (callBack != null) {
                        callBack.onGrant();
                    }
                } else if (round + 1 >= POLL_LIMIT || activity.isFinishing()) {
                    if (callBack != null) {
                        callBack.onDenied(missing,
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, missing));
                    }
                } else {
                    poll(activity, round + 1);
                }
            }
        }, POLL_MS);
    }

    /** Called by PermissionFragment with the system's answer. */
    void onResult(PermissionFragment fragment, boolean retried) {
        Activity activity = fragment.getActivity();
        String missing = firstMissing();
        if (missing == null) {
            fragment.remove();
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        boolean canAskAgain = activity != null
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, missing);
        if (retry && !retried && canAskAgain) {
            fragment.askAgain();
            return;
        }
        fragment.remove();
        if (callBack != null) {
            callBack.onDenied(missing, canAskAgain);
        }
    }

    private String firstMissing() {
        if (permissions == null) {
            return null;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(Context context) {
            this.context = context;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
