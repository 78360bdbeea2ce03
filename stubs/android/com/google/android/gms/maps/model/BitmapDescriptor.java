package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * STAND-IN for Google Maps (not served here):
 * a marker's picture: a drawable resource or a bitmap.
 */
public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
