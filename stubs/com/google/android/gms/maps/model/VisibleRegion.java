// Stand-in for Google Play services' com.google.android.gms.maps.model.VisibleRegion (play-services-maps,
// left out of the build because the map needs Play services or a device): the part of the earth the map
// view shows, as the smallest bounds holding it.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
