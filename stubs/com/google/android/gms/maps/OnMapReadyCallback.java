// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps,
// left out of the build because the map needs Play services or a device): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
