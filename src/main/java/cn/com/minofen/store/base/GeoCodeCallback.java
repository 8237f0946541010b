/*
 * Turns Baidu geocode results into GeoPoint events on the default EventBus, where any subscriber
 * for GeoPoint can pick up the coordinates.
 */
package cn.com.minofen.store.base;

import cn.com.minofen.store.geo.GeoPoint;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Reverse geocode results are ignored. Forward results with a location are wrapped in a GeoPoint
 * and passed on.
 */
class GeoCodeCallback implements OnGetGeoCoderResultListener {
    final BaseActivity activity;

    GeoCodeCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result, or one without a location, posts nothing.
        if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
            return;
        }
        GeoPoint geoPoint = new GeoPoint();
        geoPoint.setLatitude(geoCodeResult.getLocation().latitude);
        geoPoint.setLongitude(geoCodeResult.getLocation().longitude);

        // The default bus is the one every BaseActivity joins in onCreate; delivery needs a
        // subscriber method that takes a GeoPoint.
        de.greenrobot.event.EventBus.getDefault().post(geoPoint);
    }
}
