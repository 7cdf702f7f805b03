// Stand-in for Google Play services' com.google.android.gms.location.LocationListener (play-services-location,
// left out of the build because the fused location provider needs Play services or a device): told of a new
// location.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
