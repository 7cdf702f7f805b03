/*
 * Shows the details of a single vehicle whose id arrives in the launching intent. onCreate binds
 * the views and obtains LiveTrackingViewModel. It registers this activity as the navigator, shows
 * a loading dialog and asks for vehicles by status using that id. Among the LiveTrackingView
 * callbacks, only onVehicleListData fills the screen: it finds the entry whose vehicleId equals
 * the stored id and writes its status, driver, location, distance, time and odometer into the
 * bound views. The views and the id are shared state set in onCreate, so they must exist before
 * that callback runs.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.info

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingView
import com.mivora.msbtrack.ui.navigation.LiveTrackingViewModel
import com.mivora.msbtrack.util.Utils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import unnamed.BackClickListener

/**
 * The activity is both the screen and the navigator that the view model reports to through the
 * LiveTrackingView methods.
 */
class VehicleInformationActivity : BaseActivity<LiveTrackingViewModel>(), View.OnClickListener,
    LiveTrackingView {
    /**
     * Nullable until onCreate assigns it from ViewModelProvider, which keeps the same instance
     * across configuration changes for this activity.
     */
    var liveTrackingViewModel: LiveTrackingViewModel? = null
    private var loadingDialog: Dialog? = null
    var arrListVehicle = ArrayList<VehicleModel>()
    /**
     * Holds the id from the "vehicle_ID" extra; it is compared as text against vehicleId and
     * parsed to an Int for the request.
     */
    var str_vehicle_name = ""

    @BindView(R.id.tv_driver_name)
    lateinit var tv_driver_name: TextView

    @BindView(R.id.tv_driver_number)
    lateinit var tv_driver_number: TextView

    @BindView(R.id.vehicle_make_model)
    lateinit var vehicle_make_model: TextView

    @BindView(R.id.tv_total_distance)
    lateinit var tv_total_distance: TextView

    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView

    @BindView(R.id.txt_speed_limit)
    lateinit var txt_speed_limit: TextView

    @BindView(R.id.txt_time)
    lateinit var txt_time: TextView

    @BindView(R.id.txt_odomiter)
    lateinit var txt_odomiter: TextView

    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView

    @BindView(R.id.img_v_image)
    lateinit var img_v_image: ImageView

    @BindView(R.id.img_status_color)
    lateinit var img_status_color: ImageView

    @BindView(R.id.txt_status)
    lateinit var txt_status: TextView

    /**
     * The non-null assertion means this must not run before onCreate has assigned the view model.
     */
    override fun getViewModel(): LiveTrackingViewModel {
        return liveTrackingViewModel!!
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_info)
        // Binding has to happen after setContentView and before any lateinit view below is
        // touched, or reading one would throw.
        ButterKnife.bind(this)
        liveTrackingViewModel =
            ViewModelProvider(this).get(LiveTrackingViewModel::class.java)
        if (liveTrackingViewModel != null) {
            liveTrackingViewModel!!.setNavigator(this)
        }

       // The extra is required; a launch without it throws here, before the dialog or the request.
       str_vehicle_name = intent.getStringExtra("vehicle_ID")!!


        // The dialog is created once and reused if onCreate finds one already stored.
        if (loadingDialog == null) {
            loadingDialog = Utils.showDialog(this)
        }
        loadingDialog?.show()

        val img_back = findViewById<ImageView>(R.id.img_back)
        val txt_title = findViewById<TextView>(R.id.txt_title)
        val img_filter = findViewById<ImageView>(R.id.img_filter)
        img_filter!!.visibility = View.GONE
        txt_title!!.text = getString(R.string.lbl_info)

        img_back?.setOnClickListener(BackClickListener(14, this))
        // The id must be numeric, for example "12" becomes 12; a non-numeric value throws
        // NumberFormatException and no request is made.
        liveTrackingViewModel?.getVehiclesByStatus(null, "all", str_vehicle_name.toInt())
    }

    override fun onClick(v: View?) {
    }

    override fun onSessionCreated() {
    }

    override fun onWebSocketData(result: String?) {

    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        // The list must be a non-null ArrayList, because the cast replaces the field with the very
        // list that was passed in.
        arrListVehicle = vehicleList as ArrayList<VehicleModel>
        if (!arrListVehicle.isEmpty()) {
            for (m in arrListVehicle) {
                // Every entry with a matching id writes to the same views, so if several match,
                // the last one decides what is shown.
                if (m.vehicleId == str_vehicle_name) {
                    val registrationNo = m.vehicleNumber
                    vehicle_infowindow_number.text =
                        registrationNo + " (" + m.objectName + ")"

                    // Only the all-lowercase and capitalised spellings match, so "ONLINE" falls
                    // through to the last branch and shows "Stop" in yellow; offline is labelled
                    // "Disconnected".
                    if (m.deviceStatus
                            .equals("online") || m.deviceStatus
                            .equals("Online")
                    ) {
                        txt_status.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.info_green
                            )
                        )
                        img_status_color.setImageResource(R.drawable.ic_status_online)
                        txt_status.text = "Online"
                    } else if (m.deviceStatus
                            .equals("running") || m.deviceStatus
                            .equals("Running")
                    ) {
                        txt_status.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.info_green
                            )
                        )
                        img_status_color.setImageResource(R.drawable.ic_status_running)
                        txt_status.text = "Running"
                    } else if (m.deviceStatus
                            .equals("offline") || m.deviceStatus
                            .equals("Offline")
                    ) {
                        txt_status.setTextColor(ContextCompat.getColor(this, R.color.black))
                        img_status_color.setImageResource(R.drawable.ic_status_stop)
                        txt_status.text = "Disconnected"
                    } else {
                        txt_status.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.materialYellow
                            )
                        )
                        img_status_color.setImageResource(R.drawable.ic_status_idle)
                        txt_status.text = "Stop"
                    }


                    // Loading is skipped once the activity is finishing, so Glide is not started
                    // against a screen that is going away.
                    if (!isFinishing) Glide.with(this).load(m.ICON_SIDEBAR).into(img_v_image)

                    // Null coordinates stay null through the safe calls and are passed to
                    // Utils.getFinalAddress as such.
                    tv_location_address.text = Utils.getFinalAddress(
                        this,
                        m.latitude?.toDouble(),
                        m.longitude?.toDouble()
                    )

                    try {
                        // Only a single space counts as missing, so an empty name is shown as
                        // empty; any exception in this block also falls back to "N/A".
                        if (" " == (m.driveName)
                        ) {
                            tv_driver_name.text = "N/A"
                        } else {
                            tv_driver_name.text = (m.driveName)
                        }
                    } catch (nullPointerException: Exception) {
                        tv_driver_name.text = ("N/A")
                    }

                    // Same rule as the driver name: only a single space, or an exception, produces
                    // "N/A".
                    try {
                        if (" " == (m.contactNumber)
                        ) {
                            tv_driver_number.text = "N/A"
                        } else {
                            tv_driver_number.text = (m.contactNumber)
                        }
                    } catch (nullPointerException: Exception) {
                        tv_driver_number.text = ("N/A")
                    }

                    tv_total_distance.text = m.totalDistance
                    txt_speed_limit.text = m.speeeLimit


                    var reachDate = m.reachTime
                    // The input must match this pattern with a literal Z, and it is read as UTC.
                    // For example, 13:05 UTC is shown on a UTC+1 device as 02:05 PM with
                    // day-month-year.
                    val df: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    df.timeZone = TimeZone.getTimeZone("UTC")

                    val final: DateFormat =
                        SimpleDateFormat("dd-MM-yyyy hh:mm a")
                    final.timeZone = TimeZone.getDefault()
                    val finalDate: String
                    var date: Date? = null
                    try {
                        // If parsing fails, the stack trace is printed and txt_time keeps whatever
                        // text it had before.
                        date = df.parse(m.reachTime)
                        finalDate = final.format(date)
                        txt_time.text = finalDate
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    txt_odomiter.text = m.odometer
                    vehicle_make_model.text = (m.makeModel)
                }
            }
        }
        // Runs after the loop even when the list is empty or has no matching vehicle, so the
        // loading dialog is always handed to Utils.visibility.
        Utils.visibility(loadingDialog)
    }

    override fun onGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    override fun onTrackingStartEnd(statusDescription: String?) {
        TODO("Not yet implemented")
    }

    override fun onShareLink(vehicleList: List<ShareLinkListModel>?) {

    }

    override fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
