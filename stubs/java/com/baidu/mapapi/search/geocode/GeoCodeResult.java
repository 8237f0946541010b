package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's forward geocode result (the Baidu map SDK can't be had): the coordinate
 * found for an address, or null when none was found.
 */
public class GeoCodeResult {
    private final LatLng location;

    public GeoCodeResult(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
