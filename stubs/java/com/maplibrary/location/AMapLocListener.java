/*
 * Stand-in for com.maplibrary.location.AMapLocListener (a local AMap location wrapper module, not
 * served by any registry), written for this app with only the member it implements.
 */
package com.maplibrary.location;

import com.amap.api.location.AMapLocation;

public interface AMapLocListener {
    void onLocationChanged(AMapLocation location);
}
