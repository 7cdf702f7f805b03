// Stand-in for Google Play services' com.google.android.gms.maps.model.PolylineOptions (play-services-maps,
// left out of the build because the map needs Play services or a device): the points and look of a new
// line; the real defaults (black, 10 px wide) apply to what isn't set.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10.0f;
    boolean geodesic;

    public PolylineOptions() {}

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /** The options' own list, as in the real class: changing it changes the options. */
    public List<LatLng> getPoints() {
        return points;
    }
}
