// Part of the stand-in for Google Play services' map (play-services-maps, left out of the build because the
// map needs Play services or a device): the Web Mercator sums the stand-in camera uses to fit bounds into
// the map view and to tell what the view shows. World coordinates run 0..1 west to east and north to
// south; at zoom z the world is 256 dp * 2^z wide.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.LatLng;

final class WebMercator {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    private WebMercator() {}

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double latitude = 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    /** Width of the whole world in pixels of this view at the zoom. */
    static double worldPixels(View view, float zoom) {
        return 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }
}
