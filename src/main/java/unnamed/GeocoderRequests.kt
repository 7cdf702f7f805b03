package unnamed

import android.content.Intent
import android.location.Geocoder
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.mivora.msbtrack.network.model.AccessModel

/**
 * The Android 13 (API 33) forms of calls whose older forms are deprecated; callers check the
 * version first.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object GeocoderRequests {

    /** Asks for the address at lat/lng; the answer arrives on listener. */
    @JvmStatic
    fun requestFromLocation(geocoder: Geocoder, lat: Double, lng: Double, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocation(lat, lng, 1, listener)
    }

    /** The "vehicleData" list a live-tracking intent carries. */
    @JvmStatic
    fun getVehicleList(intent: Intent): ArrayList<AccessModel>? =
        intent.getParcelableArrayListExtra("vehicleData", AccessModel::class.java)

    /** The SMS retriever's status extra. */
    @JvmStatic
    fun getStatusExtra(intent: Intent): Parcelable? =
        intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Parcelable::class.java)
}
