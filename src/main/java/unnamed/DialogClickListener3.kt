/*
 * Handles clicks for three screens, and action decides what owner, target and payload are and what
 * happens. Action 0 opens a date picker on a permit edit screen, preset to the payload Calendar,
 * and reports the chosen date to target. Action 1 opens the history map for a trip row, passing
 * the vehicle and the trip's start and end times in a new format. Any other action validates the
 * trip report filter form; when every check passes, it requests trip reports and closes the filter
 * dialog.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportAdapter
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap


class DialogClickListener3(val owner: Any?, val target: Any?, val action: Int, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {

        when(action) {
            0 -> {
                val payload = payload as Calendar
                // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it
                // is passed unchanged.
                val dialog = DatePickerDialog(
                    owner as PertmitMasterEditActivity, target as DatePickerDialog.OnDateSetListener,
                    payload.get(Calendar.YEAR),
                    payload.get(Calendar.MONTH),
                    payload.get(Calendar.DAY_OF_MONTH)
                )
                dialog.show()
            }
            1 -> {
                val owner = owner as TripReportAdapter

                val tempIntent = Intent(
                    owner.context,
                    HistoryMapNormalActivity::class.java
                )
                tempIntent.putExtra("vehicle_ID", owner.vehicleId)
                tempIntent.putExtra("speed", "Normal")
                // Converts target, the start time, from the 12-hour "dd-MM-yyyy hh:mm:ss a" form
                // to the 24-hour "dd/MMM/yyyy HH:mm:ss" form. For example, 02:30:00 PM becomes
                // 14:30:00 and the month number becomes a short month name. If parsing fails, the
                // unconverted text is sent instead.
                val dateformatter: DateFormat =
                    SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
                var dateStringFormatted = target as String?
                val fromDate: DateFormat =
                    SimpleDateFormat("dd/MMM/yyyy HH:mm:ss")
                try {
                    dateStringFormatted = fromDate.format(dateformatter.parse(dateStringFormatted))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // payload, the end time, goes through the same conversion with the same fallback
                // to the unconverted text.
                var dateStringFormatted1 = payload as String?
                val testDateFormat: DateFormat =
                    SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
                val testDateFormat1: DateFormat =
                    SimpleDateFormat("dd/MMM/yyyy HH:mm:ss")
                try {
                    dateStringFormatted1 =
                        testDateFormat1.format(testDateFormat.parse(dateStringFormatted1))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }




                tempIntent.putExtra("fromtime", dateStringFormatted)
                tempIntent.putExtra("totime", dateStringFormatted1)
                owner.context!!.startActivity(tempIntent)
            }
            else -> {
                val owner = owner as TripReportsActivity

                // The form fields are copied into the activity's filter state before validation,
                // so they are stored even when a check fails.
                owner.fromDateFilter = owner.et_from_date.text.toString()
                owner.toDateFilter = owner.et_to_date.text.toString()
                owner.vehicleId = owner.et_v_no.text.toString()

                // The millisecond span is divided by 86,400,000 ms per day, so a span of 5 days 12
                // hours gives 5.5, which exceeds the limit.
                val diffInDays: Float =
                    (((owner.endDate.getTimeInMillis() - owner.startDate.getTimeInMillis()).toFloat() / (1000 * 60 * 60 * 24)).toFloat()
                            )
                // Checks run in order and only the first failure is shown. A start after the end
                // gives a negative span, so it passes this range check and is caught by the next
                // one.
                if (diffInDays > 5) {
                    Toast.makeText(
                        owner,
                        "Please select date range between 5 days",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (owner.startDate.after(owner.endDate)) {
                    Toast.makeText(
                        owner,
                        "To-date can not be smaller than from date.",
                        Toast.LENGTH_LONG
                    ).show()
                    // Clears the rejected end date so the user must pick it again.
                    owner.et_to_date.setText("")
                } else if (owner.et_v_no.text.toString() == "Select vehicle number") {
                    // The vehicle field still showing its placeholder text means no vehicle was
                    // picked.
                    Toast.makeText(owner, "Please select vehicle number", Toast.LENGTH_LONG)
                        .show()
                } else if (owner.et_from_date.text.toString() != "") {
                    // Progress is shown only after every check has passed; if progressDialog is
                    // null, nothing is shown.
                    owner.progressDialog?.show()
                    try { //wheather it is empty
                        // An empty filterVehicleId falls back to vehicleTripId, and any exception
                        // while reading it also falls back.
                        if (owner.filterVehicleId == "") {
                            owner.filterVehicleId = owner.vehicleTripId
                        }
                    } catch (e: Exception) {
                        owner.filterVehicleId = owner.vehicleTripId
                    }
                    val paramsupdate = HashMap<String, Any?>()

                    // The request carries the organisation id from the session, which throws if
                    // the session is missing, the dates as typed and the chosen device id.
                    paramsupdate["OrgId"] = owner.sessionModel!!.orgId as Int
                    paramsupdate["fromDate"] = owner.et_from_date.text.toString()
                    paramsupdate["toDate"] = owner.et_to_date.text.toString()
                    paramsupdate["deviceId"] = owner.filterVehicleId
                    // target is optional here; when it is a TextView, its heading shows the trip
                    // label and the vehicle number.
                    val tempHeading = target as TextView?
                    if (tempHeading != null) {
                        tempHeading.text =
                            owner.getString(R.string.lbl_trip) + " ( " + owner.et_v_no.text + " )"
                    }
                    // Old results are cleared before the new request so the list does not mix date
                    // ranges.
                    owner.tripReports.clear()
                    owner.viewModel?.callGetTripAPI(paramsupdate)
                    // payload must be the filter Dialog; it is closed only after a submit that
                    // passed all checks, so after any failed check it stays open.
                    payload as Dialog
                    payload.dismiss()
                } else {
                    Toast.makeText(owner, "Please select from date", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
