package unnamed

import android.location.Address
import android.location.Geocoder
import kotlin.jvm.internal.Ref

/**
 * Mode 0 hands the first address line to a callback; any other mode stores it
 * in a captured reference.
 */
class GeocodeCallback(
    val mode: Int,
    val target: Any,
) : Geocoder.GeocodeListener {

    /**
     * The target must match the mode: a (String) -> Unit for 0, a Ref.ObjectRef<String> otherwise,
     * or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onGeocode(addresses: MutableList<Address?>) {
        when (mode) {
            0 -> {
                val callback = target as (String) -> Unit
                // With no address or a null line, toString yields the text "null", never a null
                // reference.
                callback(addresses.firstOrNull()?.getAddressLine(0).toString())
            }

            else -> {
                val returnAddress = target as Ref.ObjectRef<String>
                returnAddress.element = addresses.firstOrNull()?.getAddressLine(0).toString()
            }
        }
    }
}
