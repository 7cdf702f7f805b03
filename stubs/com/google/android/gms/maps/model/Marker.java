// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (play-services-maps, left out
// of the build because the map needs Play services or a device): a marker on the stand-in map, holding
// the state the app reads and changes; remove() takes it off its map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final String id;
    private final Collection<Marker> owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final boolean flat;
    private float rotation;
    private float zIndex;
    private boolean draggable;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Made by the stand-in GoogleMap, which passes the list it keeps its markers in. */
    public Marker(String id, MarkerOptions options, Collection<Marker> owner) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position is specified");
        }
        this.id = id;
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.flat = options.flat;
        this.rotation = options.rotation;
        this.zIndex = options.zIndex;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        infoWindowShown = false;
        owner.remove(this);
    }

    /** Only one info window shows at a time: showing this one hides any other on the map. */
    public void showInfoWindow() {
        if (!visible || !owner.contains(this)) {
            return;
        }
        for (Marker other : owner) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    @Override public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override public int hashCode() {
        return id.hashCode();
    }
}
