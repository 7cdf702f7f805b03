package unnamed

import android.location.Address
import android.location.Geocoder
import com.mivora.msbtrack.network.model.VehicleModel

class GeocodeCallback2(val vehicleModel: VehicleModel, val callback: (String) -> Unit) : Geocoder.GeocodeListener {
    public override fun onGeocode(addressList: MutableList<Address>) {
        val addresses = addressList
        // With an empty list, the address line is null, so an empty string is stored
        // and passed on.
        vehicleModel.address = addresses.firstOrNull()?.getAddressLine(0).orEmpty()
        val address = addresses.firstOrNull()?.getAddressLine(0)
        callback(address.orEmpty())
    }
}
