/*
 * Receives the outcome of one location request: a fix on success, or a failure with no details.
 */
package com.ixvafen.huijingyigou.gaode;

import com.amap.api.location.AMapLocation;

/**
 * Result of one {@link MapLocationHelper#startMapLocation()} request.
 */
public interface LocationCallBack {
    void onCallLocationSuccess(AMapLocation location);

    void onCallLocationFail();
}
