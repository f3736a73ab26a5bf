// Stand-in for AMap location (com.amap.api.location), a device service that is not served: a plain stand-in reporting what Android's LocationManager and Geocoder give.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
