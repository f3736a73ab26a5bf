/*
 * Wraps an AMap location client that is created on the first startMapLocation() and reused
 * afterwards. The client asks for a single fix with address. Its listener stops the client and
 * forwards the outcome to whatever callback is set at that moment, so the callback can be set or
 * replaced between requests.
 */
package com.ixvafen.huijingyigou.gaode;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Gets one AMap location fix (with address) and hands it to the LocationCallBack: success when the
 * error code is 0, otherwise fail. Each startMapLocation() asks once more.
 */
public class MapLocationHelper {
    private final Activity activity;
    private AMapLocationClient locationClient;
    private LocationCallBack locationCallBack;

    public MapLocationHelper(Activity activity) {
        this.activity = activity;
    }

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    public void startMapLocation() {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(activity.getApplicationContext());
            } catch (Exception e) {
                // The client refuses to start (e.g. privacy consent not recorded).
                if (locationCallBack != null) {
                    locationCallBack.onCallLocationFail();
                }
                // If creation threw, locationClient stays null, so the next call tries to build it
                // again.
                return;
            }
            // Options and listener are set once, at creation; later calls only restart the same
            // client.
            locationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Stopping before the callback keeps the client idle between requests, whether
                    // or not the result is handled.
                    locationClient.stopLocation();
                    // With no callback set, the fix is dropped.
                    if (locationCallBack == null) {
                        return;
                    }
                    // A null location counts as a failure, the same as a nonzero error code.
                    if (location != null && location.getErrorCode() == 0) {
                        locationCallBack.onCallLocationSuccess(location);
                    } else {
                        locationCallBack.onCallLocationFail();
                    }
                }
            });
        }
        locationClient.startLocation();
    }
}
