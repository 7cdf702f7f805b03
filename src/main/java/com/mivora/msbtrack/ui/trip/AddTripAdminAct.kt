/*
 * Lets an admin fill in a new trip: vehicle, start and end points, start and end dates. onCreate
 * wires the views, registers this activity as the view model's navigator and requests the
 * organisation's vehicles, which come back through onVehicleByOrgList or onVehicleByOrgListError.
 * Clicks go to AddTripClickListener and DropdownItemClickListener with integer codes, and each
 * date field gets a DateSelectionListener holding its own Calendar reference. Place picker results
 * arrive in onActivityResult, which fills the text fields and stores each chosen place as a JSON
 * object in startPointJson or endPointJson.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActAddTripBinding
import com.mivora.msbtrack.network.model.AdminTripDetail
import com.mivora.msbtrack.network.model.DropDown
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.Utils
import java.util.Calendar
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.AddTripClickListener
import unnamed.DateSelectionListener
import unnamed.DropdownItemClickListener
import unnamed.TripDatePickerClickListener

class AddTripAdminAct: BaseActivity<AddTripAdminVM>(), AddTripAdminV {
    private val sessionModel = SessionModel
    /**
     * These codes must match the requestCode used when the place picker is launched, since
     * onActivityResult uses them to tell the start result from the end result.
     */
    val startPointRequestCode = 1
    val endPointRequestCode = 2

    /**
     * Null until a place is picked; each later pick replaces the object. Keys are STOP_NAME,
     * STOP_ADDRESS, latitude, longitude and IS_START_POINT, the last true only for the start
     * point.
     */
    var startPointJson: JSONObject? = null
    var endPointJson: JSONObject? = null

    companion object {
        const val INITIAL_ZERO = 0
    }

    lateinit var actAddTripBinding: ActAddTripBinding

    var addTripAdminVM: AddTripAdminVM? = null
    /**
     * Holds the last vehicle list passed to onVehicleByOrgList, null included.
     */
    var dropDownML: MutableList<DropDown>? = null
    var lastTimestamp: Long = 0L

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun getViewModel(): AddTripAdminVM {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == startPointRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        actAddTripBinding.tieStartPoint.setText(place.address.toString())

                        // latLng is asserted non-null, so a returned place without coordinates
                        // throws here after the text field is already set.
                        startPointJson = JSONObject().apply {
                            put("STOP_NAME", place.name)
                            put("STOP_ADDRESS", place.address)
                            put("latitude", place.latLng!!.latitude)
                            put("longitude", place.latLng!!.longitude)
                            put("IS_START_POINT", true)
                        }
                        Log.e("Place-Start", startPointJson.toString())
                        // Latitude and Longitude of the selected place
                        val latitude: LatLng? = place.latLng
                        Log.e("Place-Start", "Place: ${place.address}, $latitude")
                    }
                }
                // On a picker error the status message is shown, or the status itself when it has
                // no message; the text field and JSON keep their previous values.
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(it)
                        onError(status.statusMessage ?: status.toString())
                    }
                }
                RESULT_CANCELED -> {
                    // The operation was canceled
                }
            }
        } else if (requestCode == endPointRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        actAddTripBinding.tieEndPoint.setText(place.address.toString())

                        endPointJson = JSONObject().apply {
                            put("STOP_NAME", place.name)
                            put("STOP_ADDRESS", place.address)
                            put("latitude", place.latLng!!.latitude)
                            put("longitude", place.latLng!!.longitude)
                            put("IS_START_POINT", false)
                        }
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(it)
                        onError(status.statusMessage ?: status.toString())
                    }
                }
                RESULT_CANCELED -> {
                    // The operation was canceled
                }
            }
        } else {
            // Any other request code goes to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAddTrip(msg: String?) {
        msg?.let { onErrorClose(it) }
    }

    override fun onAddTripError(error: String?) {
        error?.let { onError(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actAddTripBinding = ActAddTripBinding.inflate(layoutInflater)
        setContentView(actAddTripBinding.root)
        // The navigator is set before callVehiclesByOrg so the view model's answer can reach this
        // activity.
        addTripAdminVM = ViewModelProvider(this)[AddTripAdminVM::class.java]
        addTripAdminVM?.setNavigator(this)

        val objAdminTrip = intent.getParcelableExtra<AdminTripDetail>("ObjAdminTrip")

        actAddTripBinding.include.txtTitle.text = getString(R.string.add_trip)
        actAddTripBinding.include.imgBack.setOnClickListener(AddTripClickListener(this@AddTripAdminAct, 1))
        Utils.loadingShow(null)

        // The casts need a session with a non-null Int orgId and a user_id whose toInt() gives a
        // value; a null makes the cast throw before any request is made.
        val parameter = HashMap<String, Any>().apply {
            put("ORG_ID", sessionModel.orgId as Int)
            put("Token", sessionModel.token.toString())
            put("USER_ID", sessionModel.user_id?.toInt() as Int)
        }
        addTripAdminVM?.callVehiclesByOrg(parameter)

        actAddTripBinding.tieStartPoint.setOnClickListener(AddTripClickListener(this@AddTripAdminAct, 3))

        // Define which place fields you want to retrieve
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        actAddTripBinding.tieEndPoint.setOnClickListener(AddTripClickListener(this@AddTripAdminAct, 4))

        // Each ObjectRef starts empty and is shared with its DateSelectionListener. The same flag
        // goes to the listener and its click handler: 1 for the start date, 0 for the end date.
        val beginCalendar = Ref.ObjectRef<Calendar>()
        var beginDatePickerListener = DateSelectionListener(beginCalendar, this, 1)
        actAddTripBinding.tieStartDate.setOnClickListener(
            TripDatePickerClickListener(
                this,
                beginDatePickerListener,
                1
            )
        )

        val endCalendar = Ref.ObjectRef<Calendar>()
        val endDatePickerListener = DateSelectionListener(endCalendar, this, 0)
        actAddTripBinding.tieEndDate.setOnClickListener(
            TripDatePickerClickListener(this, endDatePickerListener, 0)
        )

        actAddTripBinding.btnSubmit.setOnClickListener(AddTripClickListener(this@AddTripAdminAct, 2))
    }

    override fun onVehicleByOrgList(dropDownMl: MutableList<DropDown>?) {
        dropDownML = dropDownMl
        val spinnerArray = ArrayList<String>()
        if (dropDownML != null) {
            if (dropDownML!!.isNotEmpty()) {
                // Names are copied in list order, so spinner positions match dropDownML indices;
                // each name must be non-null. A null or empty list leaves any existing adapter in
                // place.
                for (i in INITIAL_ZERO until dropDownML!!.size) {
                    spinnerArray.add(dropDownML?.get(i)!!.name!!)
                }
                val adapterSpinner: ArrayAdapter<String> =
                    ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, spinnerArray)
                actAddTripBinding.actSelectVehicle.setAdapter(adapterSpinner)
            }
        }
        // The click and item listeners are attached whether or not the list had entries.
        actAddTripBinding.actSelectVehicle.setOnClickListener(AddTripClickListener(this@AddTripAdminAct, 0))
        actAddTripBinding.actSelectVehicle.onItemClickListener = DropdownItemClickListener(
            this@AddTripAdminAct, 7
        )
    }

    override fun onVehicleByOrgListError(error: String?) {
        error?.let { onError(it) }
    }
}
