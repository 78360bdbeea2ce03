package com.google.android.gms.maps.model;

import java.util.List;

/**
 * STAND-IN for Google Maps (not served here):
 * a marker on the map, which it leaves on remove().
 */
public final class Marker {

    private final List<Marker> map;
    private LatLng position;
    private final String title;
    private float rotation;
    private boolean visible = true;

    /** Made by GoogleMap.addMarker, which passes its own list of markers. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
