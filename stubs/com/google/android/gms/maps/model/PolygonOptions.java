// Stand-in for Google Play services' com.google.android.gms.maps.model.PolygonOptions (play-services-maps,
// left out of the build because the map needs Play services or a device): the outline and colours of a
// new polygon; the real defaults (black 10 px stroke, transparent fill) apply to what isn't set.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0x00000000;
    int strokeColor = 0xff000000;
    float strokeWidth = 10.0f;

    public PolygonOptions() {}

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
