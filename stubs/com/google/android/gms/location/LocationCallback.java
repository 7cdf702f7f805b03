// Stand-in for Google Play services' com.google.android.gms.location.LocationCallback (play-services-location,
// left out of the build because the fused location provider needs Play services or a device): the base of
// the app's update callbacks, which override nothing of it.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public LocationCallback() {}
}
