/*
 * Mutable latitude and longitude pair, both 0.0 until set; GeoCodeCallback fills one and posts it
 * on EventBus.
 */
package cn.com.minofen.store.geo;

public class GeoPoint {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
