/*
 * Reacts to clicks on a vehicle item from ProductListAdapter. The public constructor chosen sets
 * kind: vehicle first gives 0 and adapter first gives 1. Kind 0 opens AdminListMapActivity for
 * that vehicle, but only when both latitude and longitude are non-empty, and otherwise does
 * nothing. Kind 1 shows the call-driver alert with the vehicle's contact number.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.admin_dashboard.ProductListAdapter
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminListMapActivity
import com.mivora.msbtrack.util.Utils

class VehicleClickListener private constructor(private val kind: Int, private val adapter: ProductListAdapter, private val vehicle: VehicleModel) :
    View.OnClickListener {

    constructor(vehicle: VehicleModel, adapter: ProductListAdapter) : this(0, adapter, vehicle) {
    }

    constructor(adapter: ProductListAdapter, vehicle: VehicleModel) : this(1, adapter, vehicle) {
    }

    override fun onClick(view: View?) {
        when(kind) {
            0-> {
                if (!vehicle.latitude.isNullOrEmpty())
                    if (!vehicle.longitude.isNullOrEmpty())
                        Intent(adapter.context,
                            AdminListMapActivity::class.java).also {
                            it.putExtra("vehicleNumber", vehicle.vehicleNumber)
                            it.putExtra("deviceId", vehicle.deviceId)
                            // The whole vehicle model travels as an extra alongside its number and
                            // device id.
                            it.putExtra("vehicleData", vehicle)
                            // The adapter's context must be non-null here, or the assertion
                            // throws.
                            adapter.context!!.startActivity(it)
                        }
            }
            else-> {
                Utils.showCallDriverAlert(adapter.context, vehicle.contactNumber)
            }
        }
    }


}
