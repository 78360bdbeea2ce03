package com.google.android.gms.maps;

/**
 * STAND-IN for Google Maps (not served here):
 * told when the map can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
