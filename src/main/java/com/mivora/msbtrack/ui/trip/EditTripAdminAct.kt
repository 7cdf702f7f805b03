/*
 * Shows an edit form for an admin trip passed in the launching intent, fills its fields from that
 * trip, and asks the view model for the organisation's vehicles. The start and end stops are kept
 * as JSON objects. Each is first built from the trip, then rebuilt when a place autocomplete
 * result arrives under request code 1 or 2, always keeping the trip's own stop id. The vehicle
 * callback fills the vehicle dropdown and shows the trip's current vehicle by matching ids. The
 * edit-trip callbacks pass the server's message or error on to the user. Clicks are handled by
 * listener objects that receive this activity and an integer selector.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActEditTripBinding
import com.mivora.msbtrack.network.model.AdminTripDetail
import com.mivora.msbtrack.network.model.DropDown
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.Utils
import java.util.Calendar
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.ActivityClickListener
import unnamed.ActivityDateClickListener
import unnamed.DropdownItemClickListener
import unnamed.TripDatePickerListener

class EditTripAdminAct : BaseActivity<EditTripAdminVM>(), EditTripAdminV {

    /**
     * Assigned in onCreate; getViewModel unwraps it with !!, so calling getViewModel before then
     * throws.
     */
    var editTripAdminVM: EditTripAdminVM? = null
    lateinit var actEditTripBinding: ActEditTripBinding
    /**
     * Set to the trip's vehicle id when the vehicle list arrives, then compared against each
     * dropdown entry's id.
     */
    var vehicleId: Long = 0
    /**
     * Names are added to the adapter in the same order as this list, so an adapter position maps
     * to the same index here.
     */
    var dropDownList: MutableList<DropDown>? = null
    /**
     * Replaced as a whole on each successful place pick; a cancelled or failed pick leaves the
     * previous stop in place.
     */
    var startStopJson: JSONObject? = null
    var endStopJson: JSONObject? = null
    var tripDetail: AdminTripDetail? = null
    private val sessionModel = SessionModel
    /**
     * onActivityResult routes results by these two values, and any other request code goes to
     * super.
     */
    val startPointRequestCode = 1
    val endPointRequestCode = 2

    companion object {
        const val defaultStopId: Int = 0
    }

    override fun getViewModel(): EditTripAdminVM = editTripAdminVM!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actEditTripBinding = ActEditTripBinding.inflate(layoutInflater)
        setContentView(actEditTripBinding.root)

        editTripAdminVM = ViewModelProvider(this)[EditTripAdminVM::class.java]
        editTripAdminVM?.setNavigator(this)
        // The trip must be present with fromTime and toTime set, because both are unwrapped with
        // !! further down.
        tripDetail = intent.getParcelableExtra("ObjAdminTrip")

        actEditTripBinding.include.txtTitle.text = getString(R.string.edit_trip)
        actEditTripBinding.include.imgBack.setOnClickListener(ActivityClickListener(this, 0))

        Utils.loadingShow(null)

        // orgId and user_id are unwrapped with !!, so a session without them throws before any
        // request is made.
        val parameterMap: HashMap<String, Any> = HashMap()
        parameterMap["ORG_ID"] = sessionModel.orgId!!
        parameterMap["Token"] = sessionModel.token.toString()
        parameterMap["USER_ID"] = sessionModel.user_id!!.toInt()
        editTripAdminVM?.callVehiclesByOrg(parameterMap)


        actEditTripBinding.tieStartPoint.setOnClickListener(ActivityClickListener(this, 3))
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )

        actEditTripBinding.tieEndPoint.setOnClickListener(ActivityClickListener(this, 4))

        // each date listener holds its own shared reference for the picked value
        var dateListener = TripDatePickerListener(Ref.ObjectRef<Calendar>(), this, 1)
        actEditTripBinding.tieStartDate.setOnClickListener(ActivityDateClickListener(this, dateListener, 1))
        dateListener = TripDatePickerListener(Ref.ObjectRef<Calendar>(), this, 0)
        actEditTripBinding.tieEndDate.setOnClickListener(ActivityDateClickListener(this, dateListener, 0))

        actEditTripBinding.btnSubmit.setOnClickListener(ActivityClickListener(this, 1))
        actEditTripBinding.tieTripName.setText(tripDetail?.tripName)
        // The API time strings are converted to display labels; a null time throws here instead of
        // leaving the field blank.
        actEditTripBinding.tieStartDate.setText(Utils.apiToDisplayDateLabel(tripDetail?.fromTime!!))
        actEditTripBinding.tieEndDate.setText(Utils.apiToDisplayDateLabel(tripDetail?.toTime!!))
        actEditTripBinding.tieInvoiceNO.setText(tripDetail?.invNo)
        actEditTripBinding.tieTransporterName.setText(tripDetail?.transporterName)
        actEditTripBinding.tieStartPoint.setText(tripDetail?.startStopAddress)
        actEditTripBinding.tieEndPoint.setText(tripDetail?.endStopAddress)

        // Built from the existing trip so that the stop still carries its current data if the user
        // never picks a new place; with org.json, putting a null value removes the key, so a
        // missing trip field leaves its key absent.
        startStopJson = JSONObject()
        startStopJson!!.put("STOP_ID", tripDetail?.startStopId)
        startStopJson!!.put("STOP_NAME", tripDetail?.startPoint)
        startStopJson!!.put("STOP_ADDRESS", tripDetail?.startStopAddress)
        startStopJson!!.put("latitude", tripDetail?.startLat)
        startStopJson!!.put("longitude", tripDetail?.startLong)
        // IS_START_POINT is the only field that separates the start payload from the end payload,
        // which otherwise share the same keys.
        startStopJson!!.put("IS_START_POINT", true)

        endStopJson = JSONObject()
        endStopJson!!.put("STOP_ID", tripDetail?.endStopId)
        endStopJson!!.put("STOP_NAME", tripDetail?.endPoint)
        endStopJson!!.put("STOP_ADDRESS", tripDetail?.endStopAddress)
        endStopJson!!.put("latitude", tripDetail?.endLat)
        endStopJson!!.put("longitude", tripDetail?.endLong)
        endStopJson!!.put("IS_START_POINT", false)

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == startPointRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    data?.let {
                        // The Place is unwrapped with !!, and later its latLng too, so a place
                        // returned without coordinates throws instead of being ignored.
                        val place = Autocomplete.getPlaceFromIntent(data)
                        actEditTripBinding.tieStartPoint.setText(place!!.address.toString())
                        // The new object keeps the trip's original STOP_ID, while the name,
                        // address and coordinates come from the picked place.
                        startStopJson = JSONObject()
                        startStopJson!!.put("STOP_ID", tripDetail?.startStopId)
                        startStopJson!!.put("STOP_NAME", place.name)
                        startStopJson!!.put("STOP_ADDRESS", place.address)
                        startStopJson!!.put("latitude", place.latLng!!.latitude)
                        startStopJson!!.put("longitude", place.latLng!!.longitude)
                        startStopJson!!.put("IS_START_POINT", true)
                        Log.e("Place-Start", startStopJson.toString())
                        Log.e(
                            "Place-Start",
                            "Place: " + place.address + ", " + place.latLng
                        )
                    }
                }

                // autocomplete error result
                2 -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(data)
                        // statusMessage can be null, so the Status's own string form is shown
                        // instead.
                        onError(status.statusMessage ?: status.toString())
                    }
                }

                RESULT_CANCELED -> {
                    // The user canceled the operation.
                }
            }
        } else if (requestCode == endPointRequestCode) {
            // Mirrors the start-point branch, but writes to endStopJson and the end field, with
            // IS_START_POINT false.
            when (resultCode) {
                RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(data)
                        actEditTripBinding.tieEndPoint.setText(place.address.toString())
                        endStopJson = JSONObject()
                        endStopJson!!.put("STOP_ID", tripDetail?.endStopId)
                        endStopJson!!.put("STOP_NAME", place.name)
                        endStopJson!!.put("STOP_ADDRESS", place.address)
                        endStopJson!!.put("latitude", place.latLng!!.latitude)
                        endStopJson!!.put("longitude", place.latLng!!.longitude)
                        endStopJson!!.put("IS_START_POINT", false)
                    }
                }

                // autocomplete error result
                2 -> {
                    // Show the error.
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(data)
                        onError(status.statusMessage ?: status.toString())
                    }
                }

                RESULT_CANCELED -> {
                    // The user canceled the operation.
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * For example, given entries (5,"A") and (9,"B") and a trip vehicleID of 9, the field shows
     * "B" and the adapter lists ["A","B"]; if several entries share the id, the last one's name is
     * shown.
     */
    override fun onVehicleByOrgList(dropDownML: MutableList<DropDown>?) {
        this.dropDownList = dropDownML
        val nameList = ArrayList<String>()
        // Read from the trip on every callback, so vehicleId always starts as the trip's vehicle
        // whenever the list is loaded.
        vehicleId = tripDetail!!.vehicleID
        if (this.dropDownList != null) {
            if (this.dropDownList!!.size > 0) {
                for (i in 0 until this.dropDownList!!.size) {
                    if (this.dropDownList!![i].id == vehicleId) {
                        // Every name is unwrapped with !!, so an entry without a name throws and
                        // no adapter is set.
                        actEditTripBinding.actSelectVehicle.setText(this.dropDownList!![i].name!!)
                    }
                    nameList.add(this.dropDownList!![i].name!!)
                }
                val adapter = ArrayAdapter<String>(
                    this, R.layout.spinner_dropdown_item,
                    nameList
                )
                actEditTripBinding.actSelectVehicle.setAdapter(adapter)
            }
        }
        // Both listeners are attached even when the list is null or empty, and in that case the
        // dropdown has no adapter.
        actEditTripBinding.actSelectVehicle.setOnClickListener(ActivityClickListener(this, 2))
        actEditTripBinding.actSelectVehicle.setOnItemClickListener(DropdownItemClickListener(this, 8))
    }

    override fun onVehicleByOrgListError(error: String?) {
        error?.let { onError(it) }
    }

    /**
     * A success message is passed to onErrorClose, and a null message is ignored.
     */
    override fun onEditTrip(msg: String?) {
        msg?.let { onErrorClose(it) }
    }

    override fun onEditTripError(error: String?) {
        error?.let { onError(it) }
    }
}
