package com.google.android.gms.maps.model;

/**
 * STAND-IN for Google Maps (not served here):
 * a point by latitude and longitude, in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Stores values as given; Google Maps clamps latitude to -90..90 and wraps longitude into
     * -180..180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
