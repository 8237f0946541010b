package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for Baidu's geocoder callback (the Baidu map SDK can't be had).
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
