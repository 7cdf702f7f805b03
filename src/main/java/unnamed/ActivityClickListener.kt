package unnamed

import android.content.Intent
import android.view.View
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.trip.EditTripAdminAct
import com.mivora.msbtrack.ui.trip.SelectPointAct
import com.mivora.msbtrack.util.Utils
import org.json.JSONArray

/**
 * Edit-trip screen. Type picks the action: 0 goes back, 1 validates and saves, 2 shows the vehicle
 * dropdown, 3 picks the start point, and any other value picks the end point.
 */
class ActivityClickListener(private val activity: EditTripAdminAct, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.onBackPressed()
            1 -> {
                val binding = activity.actEditTripBinding
                val tripName = binding.tieTripName.text
                val fromDate = binding.tieStartDate.text
                val toDate = binding.tieEndDate.text
                val invoiceNo = binding.tieInvoiceNO.text
                val transporterName = binding.tieTransporterName.text

                // Fields are checked in this order; only the first failure is reported, and
                // nothing is sent.
                if (tripName.isNullOrBlank()) {
                    activity.onError(activity.getString(R.string.error_please_enter_trip_name))
                } else if (activity.vehicleId == 0L) {
                    activity.onError(activity.getString(R.string.error_please_select_vehicle))
                } else if (activity.startStopJson == null) {
                    activity.onError(activity.getString(R.string.error_please_select_trip_start_point))
                } else if (activity.endStopJson == null) {
                    activity.onError(activity.getString(R.string.error_please_select_trip_end_point))
                } else if (fromDate.isNullOrBlank()) {
                    activity.onError(activity.getString(R.string.error_please_enter_trip_start_date))
                } else if (toDate.isNullOrBlank()) {
                    activity.onError(activity.getString(R.string.error_please_enter_trip_end_date))
                } else if (invoiceNo.isNullOrBlank()) {
                    activity.onError(activity.getString(R.string.error_please_enter_invoice_no))
                } else if (transporterName.isNullOrBlank()) {
                    activity.onError(activity.getString(R.string.error_please_enter_transpotername))
                } else {
                    Utils.loadingShow(null)
                    val params = HashMap<String, Any>()
                    // The trip id tells the server to update this trip instead of adding one.
                    params["tripId"] = activity.tripDetail!!.tripID
                    params["tripName"] = tripName.toString()
                    params["fromTime"] = fromDate.toString()
                    params["toTime"] = toDate.toString()
                    params["invNo"] = invoiceNo.toString()
                    params["transporterName"] = transporterName.toString()
                    params["vehicleId"] = activity.vehicleId
                    // Start point first, then end point, as a JSON array string.
                    val jsonArray = JSONArray()
                    jsonArray.put(activity.startStopJson)
                    jsonArray.put(activity.endStopJson)
                    params["stopPointList"] = jsonArray.toString()
                    activity.editTripAdminVM?.callEditDriverTripDetail(params)
                }
            }
            2 -> activity.actEditTripBinding.actSelectVehicle.showDropDown()
            3 -> {
                val intent = Intent(activity, SelectPointAct::class.java)
                // Only the request code tells the start result from the end result.
                intent.putExtra("IsPlaceSelect", 0)
                activity.startActivityForResult(intent, activity.startPointRequestCode)
            }
            else -> {
                val intent = Intent(activity, SelectPointAct::class.java)
                intent.putExtra("IsPlaceSelect", 0)
                activity.startActivityForResult(intent, activity.endPointRequestCode)
            }
        }
    }
}
