// Stand-in for Google Play services' com.google.android.gms.maps.model.Polyline (play-services-maps, left out
// of the build because the map needs Play services or a device): a line on the stand-in map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final boolean geodesic;

    /** Made by the stand-in GoogleMap from the options it was given. */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.geodesic = options.geodesic;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
