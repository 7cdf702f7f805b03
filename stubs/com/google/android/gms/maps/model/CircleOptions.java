// Stand-in for Google Play services' com.google.android.gms.maps.model.CircleOptions (play-services-maps,
// left out of the build because the map needs Play services or a device): the centre, radius and colours
// of a new circle; the real defaults (black 10 px stroke, transparent fill) apply to what isn't set.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    int fillColor = 0x00000000;
    int strokeColor = 0xff000000;
    float strokeWidth = 10.0f;

    public CircleOptions() {}

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** radius is in metres. */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
