package com.mivora.msbtrack.ui.fuel

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.Locale
import unnamed.GeocoderRequests

/**
 * Looks up the postal address of a position with the platform Geocoder, off the main thread, and
 * hands it to the callback on the main thread: the address lines joined by ", ", or null when
 * none is found or the lookup fails.
 */
class LocationAddress {

    fun getAddressFromLocation(latitude: Double, longitude: Double, context: Context, callback: (String?) -> Unit) {
        val geocoder = Geocoder(context, Locale.getDefault())
        val main = Handler(Looper.getMainLooper())
        val deliver = { addresses: List<Address>? -> main.post { callback(addresses?.firstOrNull()?.let { text(it) }) } }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GeocoderRequests.requestFromLocation(geocoder, latitude, longitude, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    deliver(addresses)
                }

                override fun onError(errorMessage: String?) {
                    deliver(null)
                }
            })
        } else {
            Thread {
                val addresses = try {
                    @Suppress("DEPRECATION") geocoder.getFromLocation(latitude, longitude, 1)
                } catch (e: IOException) {
                    null
                }
                deliver(addresses)
            }.start()
        }
    }

    private fun text(address: Address): String =
        (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
}
