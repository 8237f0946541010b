package com.baidu.location;

/**
 * Stand-in for Baidu's location fix (the Baidu location SDK can't be had): a coordinate and the
 * address parts found for it. A part that could not be found is null.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNumber;

    /**
     * Baidu's class has no such constructor; it is built empty and filled in by setters.
     */
    public BDLocation(double latitude, double longitude, String city, String district, String street,
                      String streetNumber) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
