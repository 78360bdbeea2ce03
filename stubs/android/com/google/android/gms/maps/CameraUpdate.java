package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * STAND-IN for Google Maps (not served here):
 * a camera move: where the map is to look.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
