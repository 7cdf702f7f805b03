// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate (play-services-maps, left out
// of the build because the map needs Play services or a device): a camera move, worked out against the
// map's current camera and view size when the map applies it.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, View mapView);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
