// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps,
// left out of the build because the map needs Play services or a device): the image a marker is drawn
// with, kept as the bitmap, drawable resource or default-marker hue it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** The bitmap given to fromBitmap, or null. */
    final Bitmap bitmap;
    /** The drawable given to fromResource, or 0. */
    final int resourceId;
    /** The hue of a default marker, or NaN. */
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
