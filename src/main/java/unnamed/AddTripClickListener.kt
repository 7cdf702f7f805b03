/*
 * Handles the clicks of the add-trip screen, one instance per button, with type choosing the
 * action: 0 opens the vehicle dropdown, 1 goes back, 2 validates the form and submits it, and 3 or
 * any other value opens SelectPointAct for the start or end point. All state is read from the
 * AddTripAdminAct passed in, so its binding, selected vehicle and point fields must be set before
 * a click. The submit path ends in the activity's view model. Results of the point pickers come
 * back through the activity by request code.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.trip.AddTripAdminAct
import com.mivora.msbtrack.ui.trip.SelectPointAct
import com.mivora.msbtrack.util.Utils
import org.json.JSONArray

class AddTripClickListener:View.OnClickListener {
    /**
     * Fixed at construction; a value outside 0 to 3 falls through to the end-point branch.
     */
    val type: Int
    val activity: AddTripAdminAct

    constructor(activity: AddTripAdminAct, type: Int) {
        this@AddTripClickListener.type = type
        this@AddTripClickListener.activity = activity
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.actAddTripBinding.actSelectVehicle.showDropDown()
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                val tripName = activity.actAddTripBinding.tieTripName.text
                val fromDate = activity.actAddTripBinding.tieStartDate.text
                val toDate = activity.actAddTripBinding.tieEndDate.text
                val invoiceNo = activity.actAddTripBinding.tieInvoiceNO.text
                val transporterName = activity.actAddTripBinding.tieTransporterName.text

                // Checks run in form order and only the first failure is reported through onError,
                // so an empty trip name hides every later error; text of only whitespace counts as
                // missing.
                if (tripName.isNullOrEmpty() || tripName.isNullOrBlank()) {
                    activity.onError(
                        activity.getString(
                            R.string.error_please_enter_trip_name
                        )
                    )
                } else if (activity.lastTimestamp == 0L) {

                    activity.onError(
                        activity.getString(
                            R.string.error_please_select_vehicle
                        )
                    )
                } else if (activity.startPointJson == null) {
                    activity.onError(
                        activity.getString(
                            R.string.error_please_select_trip_start_point
                        )
                    )
                } else if (activity.endPointJson == null) {
                    activity.onError(
                        activity.getString(
                            R.string.error_please_select_trip_end_point
                        )
                    )
                } else if (fromDate.isNullOrEmpty() || fromDate.isNullOrBlank()) {
                    activity.onError(
                        activity.getString(
                            R.string.error_please_enter_trip_start_date
                        )
                    )
                } else if (toDate.isNullOrEmpty() || toDate.isNullOrBlank()) {
                    activity.onError(
                        activity.getString(
                            R.string.error_please_enter_trip_end_date
                        )
                    )
                }
                else if (invoiceNo.isNullOrEmpty() || invoiceNo.isNullOrBlank()) {
                    activity.onError(
                        activity.getString(
                            R.string.error_please_enter_invoice_no
                        )
                    )
                }
                else if (transporterName.isNullOrEmpty() || transporterName.isNullOrBlank()) {
                    activity.onError(
                        activity.getString(
                           R.string.error_please_enter_transpotername
                        )
                    )
                } else {
                    // The loader is shown before the request is built; this method never hides it.
                    Utils.loadingShow(null)
                    val params = HashMap<String, Any>()
                    params["tripName"] = tripName.toString()
                    params["fromTime"] = fromDate.toString()
                    params["toTime"] = toDate.toString()
                    params["invNo"] = invoiceNo.toString()
                    params["transporterName"] = transporterName.toString()
                    params["vehicleId"] = activity.lastTimestamp
                    // stopPointList goes out as a JSON array string with the start point first and
                    // the end point second, as in [start, end].
                    val jsonArray = JSONArray()
                    jsonArray.put(activity.startPointJson)
                    jsonArray.put(activity.endPointJson)
                    val stopPointListStr = jsonArray.toString()
                    params["stopPointList"] = stopPointListStr
                    // With a null view model the safe call sends nothing.
                    activity.addTripAdminVM?.callSaveDriverTripDetail(params)
                }
            }
            3 -> {
                // The start and end pickers differ only in request code, which the activity uses
                // to tell which point came back.
                val intent = Intent(activity, SelectPointAct::class.java)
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
