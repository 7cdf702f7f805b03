// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
// (play-services-location, left out of the build because the fused location provider needs Play services or
// a device): the last location comes from the platform LocationManager (which Robolectric can feed), the
// newest fix of the enabled providers, through a real play-services-tasks Task.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Null result when no provider has a fix; fails with SecurityException without location permission. */
    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The app never asks this stand-in for updates (it has no requestLocationUpdates), so no callback is
     * ever registered and there is nothing to stop: the task completes at once.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
