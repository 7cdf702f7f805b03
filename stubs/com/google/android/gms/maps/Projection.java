// Stand-in for Google Play services' com.google.android.gms.maps.Projection (play-services-maps, left out of
// the build because the map needs Play services or a device): what part of the earth the map view shows
// for the current camera (north up; bearing and tilt are not drawn by the stand-in).
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final View mapView;

    Projection(CameraPosition camera, View mapView) {
        this.camera = camera;
        this.mapView = mapView;
    }

    public VisibleRegion getVisibleRegion() {
        double world = WebMercator.worldPixels(mapView, camera.zoom);
        double halfWidth = mapView.getWidth() / 2.0 / world;
        double halfHeight = mapView.getHeight() / 2.0 / world;
        double x = WebMercator.x(camera.target.longitude);
        double y = WebMercator.y(camera.target.latitude);
        LatLng northWest = WebMercator.latLng(x - halfWidth, Math.max(0.0, y - halfHeight));
        LatLng southEast = WebMercator.latLng(x + halfWidth, Math.min(1.0, y + halfHeight));
        double west = halfWidth >= 0.5 ? -180.0 : northWest.longitude;
        double east = halfWidth >= 0.5 ? 179.999999 : southEast.longitude;
        return new VisibleRegion(new LatLngBounds(new LatLng(southEast.latitude, west), new LatLng(northWest.latitude, east)));
    }
}
