// Stand-in for Google Play services' com.google.android.gms.maps.model.Circle (play-services-maps, left out
// of the build because the map needs Play services or a device): a circle on the stand-in map.
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    /** Made by the stand-in GoogleMap; as in the real map, a circle needs a centre. */
    public Circle(CircleOptions options) {
        if (options.center == null) {
            throw new NullPointerException("Center must be specified.");
        }
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    /** In metres. */
    public double getRadius() {
        return radius;
    }
}
