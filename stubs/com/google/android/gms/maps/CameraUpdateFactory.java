// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory (play-services-maps,
// left out of the build because the map needs Play services or a device): the camera moves the app makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, view) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, view) -> new CameraPosition(latLng, current.zoom, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, view) -> new CameraPosition(latLng, zoom, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, view) -> new CameraPosition(current.target, zoom, current.bearing));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit inside the view less the padding
     * (pixels) on each side, facing north. As with the real map, the view must have been laid out.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, view) -> {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                        + " Most likely, layout has not yet occured for the map view.");
            }
            double west = WebMercator.x(bounds.southwest.longitude);
            double east = WebMercator.x(bounds.northeast.longitude);
            if (east < west) {
                east += 1.0;
            }
            double north = WebMercator.y(bounds.northeast.latitude);
            double south = WebMercator.y(bounds.southwest.latitude);
            double unit = WebMercator.worldPixels(view, 0);
            double zoom = WebMercator.MAX_ZOOM;
            if (east > west) {
                zoom = Math.min(zoom, log2((view.getWidth() - 2.0 * padding) / (unit * (east - west))));
            }
            if (south > north) {
                zoom = Math.min(zoom, log2((view.getHeight() - 2.0 * padding) / (unit * (south - north))));
            }
            LatLng center = WebMercator.latLng((west + east) / 2, (north + south) / 2);
            return new CameraPosition(center, (float) (Double.isNaN(zoom) ? WebMercator.MIN_ZOOM : zoom), 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
