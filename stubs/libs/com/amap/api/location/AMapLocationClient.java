// Stand-in for AMap location (com.amap.api.location), a device service that is not served: a plain stand-in reporting what Android's LocationManager and Geocoder give.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * startLocation() takes the newest last-known fix from Android's LocationManager (all providers),
 * fills in province/city/district/address with android.location.Geocoder when it can, and posts
 * the result to the listener on the main thread. With no fix, or no permission, the result has
 * errorCode != 0. Unless the option asks for one fix, it repeats every interval until stopped.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Privacy consent hooks; the stand-in has nothing to gate. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * Both consent calls do nothing here, and the client constructor never checks them. The AMap
     * SDK records both consents, and its client constructor throws until they are given.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location best = null;
        boolean denied = false;
        // Only each provider's cached last-known location is read, so the result can be stale or
        // missing. No new positioning is requested, whereas the AMap SDK actively locates the
        // device.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getProviders(false)) {
                try {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException e) {
                    denied = true;
                } catch (RuntimeException ignored) {
                    // A provider that cannot answer is skipped.
                }
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("amap");
            failed.setErrorCode(denied ? AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION
                    : AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            failed.setErrorInfo(denied ? "no location permission" : "no location available");
            return failed;
        }
        AMapLocation location = new AMapLocation(best);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        if (option.isNeedAddress()) {
            fillAddress(location);
        }
        return location;
    }

    private void fillAddress(AMapLocation location) {
        try {
            if (!Geocoder.isPresent()) {
                return;
            }
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return;
            }
            Address a = list.get(0);
            location.setProvince(nonNull(a.getAdminArea()));
            String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
            location.setCity(nonNull(city));
            location.setDistrict(nonNull(a.getSubLocality()));
            location.setStreet(nonNull(a.getThoroughfare()));
            // Geocoder has no administrative-division code, so adCode stays "".
            location.setAddress(nonNull(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null));
        } catch (Exception ignored) {
            // The fix is still reported, without address parts.
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
