/*
 * Binds each VehicleModel in a list to a vehicle_list_item row in a RecyclerView.
 * onCreateViewHolder inflates the row and stores the parent's context in a shared field, which
 * onBindViewHolder then uses for string lookups. Binding splits on expiryDate. An expired vehicle
 * gets a red expiry label, all indicator icons forced off and no click listeners. An active
 * vehicle gets distance, driver, odometer, reach time, geofence, status colour and speed,
 * indicator icons, address, fuel and click listeners. ViewHolder looks up the row's views once per
 * inflation, so each bind only writes to cached references.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.util.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.DelicateCoroutinesApi

import unnamed.VehicleClickListener

/**
 * productList is indexed by adapter position when binding, and its size is the item count, so the
 * list must not change without the adapter being notified.
 */
class ProductListAdapter(productList1: FragmentActivity, val productList: List<VehicleModel>) : RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {
    /**
     * Reassigned from the parent on every onCreateViewHolder, so it stays null until the first row
     * is inflated; the getString calls in onBindViewHolder read it, and the `!!` in the status
     * branch throws if it is still null.
     */
    var context: Context? = null
    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: ItemClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself; passing
        // parent still lets the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vehicle_list_item, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    @DelicateCoroutinesApi
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        var model = productList[position]
        // binding data from our ArrayList to our views.
        viewHolder.vehicle_infowindow_number?.run {
            // Falls back to vehicleName only when vehicleNumber is the empty string, e.g. a number
            // of "" shows the name instead.
            text = model.vehicleNumber.ifEmpty { model.vehicleName }
        }
        // Glide loads the icon asynchronously, tied to the row's context, and fills img_v_image
        // when the load completes.
        Glide.with(viewHolder.itemView.context)
            .load(model.ICON_SIDEBAR)
            .into(viewHolder.img_v_image)

        // These eight views share one rule: visible only when expiryDate is null or empty. They
        // are reset on every bind because a recycled holder may still carry the other state from a
        // previous row.
        viewHolder.tv_driver_name.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.tv_location_address.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.tv_bus_time.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.txt_speed.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.tvOdometer.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.txtTodayDistance.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.upperDivider.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewHolder.img_call.visibility = if (model.expiryDate.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Expired vehicles skip all live data; the status text becomes the expiry label followed
        // by the converted expiry date.
        if (!model.expiryDate.isNullOrEmpty()) {
            viewHolder.txt_status?.text = "${context?.getString(R.string.lbl_expired_on)} ${
                Utils.convertUTCDateTime(
                    model.expiryDate.toString(),
                    true
                )
            }"
            viewHolder.txt_status?.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.red))
            viewHolder.img_status_color.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.red))
            viewHolder.img_power.setImageResource(R.drawable.ic_power_off)
            viewHolder.img_power.tooltipText = context?.getString(R.string.power_off)
            viewHolder.img_ignition.setImageResource(R.drawable.ic_ignition_off)
            viewHolder.img_ignition.tooltipText = context?.getString(R.string.ignition_off)
            viewHolder.img_ac.setImageResource(R.drawable.ic_ac_off)
            viewHolder.img_ac.tooltipText = context?.getString(R.string.ac_off)
            viewHolder.img_gps.setImageResource(R.drawable.ic_gps_off)
            viewHolder.img_gps.tooltipText = context?.getString(R.string.gps_off)
            viewHolder.lay_geoFence?.visibility = View.GONE
            viewHolder.tvComputedFuel?.visibility = View.GONE
            // Listeners are cleared explicitly because a recycled holder may still hold listeners
            // attached while it showed an active vehicle.
            viewHolder.itemView.setOnClickListener(null)
            viewHolder.img_call.setOnClickListener(null)
        } else {
            viewHolder.txtTodayDistance?.run {
                // The distance is shown as given unless it is null, empty or "-" after trimming,
                // in which case "0 km" is shown.
                text = if (!model.todayTotalDistance.isNullOrEmpty() && model.todayTotalDistance.toString().trim() != "-"){
                    model.todayTotalDistance
                }else{
                    "0 km"
                }

            }
            // Only a non-null, whitespace-only name hides the view; a null name takes the else
            // branch and sets null text, which leaves the view visible but empty.
            if (model.driveName?.trim()?.isEmpty() == true){
                viewHolder.tv_driver_name.visibility = View.GONE
            }else{
                viewHolder.tv_driver_name?.run {
                    text = model.driveName
                }
            }
            // The call icon needs a number with at least one non-whitespace character; null or "
            // " hides it.
            if (!model.contactNumber?.trim().isNullOrEmpty()){
                viewHolder.img_call.visibility = View.VISIBLE
            }else{
                viewHolder.img_call.visibility = View.GONE
            }
            viewHolder.tvOdometer?.run{
                // A non-blank value other than the word "null" in any case gets " km" appended,
                // e.g. "1234.5" becomes "1234.5 km"; blank values or "NULL" show "0.00 km".
                if (model.odometer.isNotEmpty() && !model.odometer.isBlank()){
                    if (model.odometer.lowercase(Locale.getDefault()) !="null"){
                        text = model.odometer+" km"
                    }else{
                        text = "0.00 km"
                    }
                }else{
                    text = "0.00 km"
                }
            }

            // jsonDF reads UTC timestamps that end in a literal Z, and df re-renders them in the
            // device time zone as day-month-year with a 12-hour clock and AM/PM. Both formatters
            // are created on every bind.
            val jsonDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            jsonDF.timeZone = TimeZone.getTimeZone("UTC")
            val df = SimpleDateFormat("dd-MM-yyyy hh:mm a")
            df.timeZone = TimeZone.getDefault()

            // On a parse failure tv_bus_time is cleared.
            try {
                // jsonDF parses the whole string as UTC; text that does not match the pattern
                // throws ParseException and is handled below.
                val reachTime = if (model.reachTime != null) jsonDF.parse(model.reachTime) else null
                // With no reachTime the chain yields null, and an empty text is shown.
                val reachTimeToTalk = reachTime?.run { df.format(reachTime) } ?: ""
                viewHolder.tv_bus_time?.text = reachTimeToTalk
            } catch (e: ParseException) {
                e.printStackTrace()
                viewHolder.tv_bus_time?.text = ""
            }

            // The geofence row appears only for a non-empty fence name; otherwise it is hidden, so
            // a recycled row cannot keep an older fence.
            if (!model.fenceName.isNullOrEmpty()){
                viewHolder.lay_geoFence?.visibility = View.VISIBLE
                viewHolder.tv_geoFenceName?.text = model.fenceName
            }else{
                viewHolder.lay_geoFence?.visibility = View.GONE
            }


            // The when sets the status colour and text as side effects and yields the speed text.
            // Matching is exact: only "online"/"Online", "running"/"Running" and
            // "offline"/"Offline" are recognised, so "ONLINE" falls to the idle branch. Only the
            // running branch yields model.vehicleSpeed; every other branch yields the default
            // speed string.
            var txt = when{
                model.deviceStatus.equals("online")||model.deviceStatus.equals("Online")->{
                    viewHolder.txt_status?.run {
                        setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_online))
                    }
                    viewHolder.img_status_color.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_online))
                    // The label and vehicleDuration are concatenated with no separator, so any
                    // spacing must come from the string resource or the duration.
                    viewHolder.txt_status?.text = context?.getString(R.string.online)+model.vehicleDuration
                    context?.getString(R.string.speed_default_value)!!
                }
                model.deviceStatus.equals("running")||model.deviceStatus.equals("Running")->{
                    viewHolder.txt_status?.run {
                        setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_running))
                    }
                    viewHolder.img_status_color.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_running))
                    viewHolder.txt_status?.text = context?.getString(R.string.lbl_runnig)+model.vehicleDuration
                    model.vehicleSpeed
                }
                model.deviceStatus.equals("offline")||model.deviceStatus.equals("Offline")->{
                    viewHolder.txt_status?.run {
                        setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_offline))
                    }
                    viewHolder.img_status_color.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_offline))

                    viewHolder.txt_status?.text = context?.getString(R.string.lbl_disconnected)+model.vehicleDuration
                    context?.getString(R.string.speed_default_value)!!
                }

                else->{
                    viewHolder.txt_status?.run {
                        setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_standby))
                    }
                    viewHolder.img_status_color.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.status_standby))
                    viewHolder.txt_status?.text = context?.getString(R.string.lbl_idle_short)+model.vehicleDuration
                    context?.getString(R.string.speed_default_value)!!
                }
            }

            // The speed view shows the value chosen by the status branch above.
            viewHolder.txt_speed?.text = txt


            // Only "True" or "true" counts as on; any other value, or a NullPointerException
            // raised during the check, shows the off icon and tooltip.
            try {
                if (model.r_POWER.equals("True") || model.r_POWER.equals("true")) {
                    viewHolder.img_power.setImageResource(R.drawable.ic_power)
                    viewHolder.img_power.tooltipText = context?.getString(R.string.power_on)
                } else {
                    viewHolder.img_power.setImageResource(R.drawable.ic_power_off)
                    viewHolder.img_power.tooltipText = context?.getString(R.string.power_off)
                }
            } catch (e: NullPointerException) {
                viewHolder.img_power.setImageResource(R.drawable.ic_power_off)
                viewHolder.img_power.tooltipText = context?.getString(R.string.power_off)
            }

            try {
                if (model.r_IGNITION.equals("True") || model.r_IGNITION.equals("true")) {
                    viewHolder.img_ignition.setImageResource(R.drawable.ic_ignition_on)
                    viewHolder.img_ignition.tooltipText = context?.getString(R.string.ignition_on)
                } else {
                    viewHolder.img_ignition.setImageResource(R.drawable.ic_ignition_off)
                    viewHolder.img_ignition.tooltipText = context?.getString(R.string.ignition_off)
                }

            } catch (e: NullPointerException) {
                viewHolder.img_ignition.setImageResource(R.drawable.ic_ignition_off)
                viewHolder.img_ignition.tooltipText = context?.getString(R.string.ignition_off)
            }
            //AC
            try {
                // Unlike the other indicators, AC is on only for the string "1"; anything else,
                // including "true", shows off.
                if (model.r_AC.equals("1")) {
                    viewHolder.img_ac.setImageResource(R.drawable.ic_ac_on)
                    viewHolder.img_ac.tooltipText = context?.getString(R.string.ac_on)
                } else {
                    viewHolder.img_ac.setImageResource(R.drawable.ic_ac_off)
                    viewHolder.img_ac.tooltipText = context?.getString(R.string.ac_off)
                }

            } catch (e: NullPointerException) {
                viewHolder.img_ac.setImageResource(R.drawable.ic_ac_off)
                viewHolder.img_ac.tooltipText = context?.getString(R.string.ac_off)
            }
            //GPS
            if (model.r_GPS.equals("True") || model.r_GPS.equals("true")) {
                // GPS follows the same True/true rule as power and ignition but is not wrapped in
                // a try block.
                viewHolder.img_gps.setImageResource(R.drawable.ic_gps_on)
                viewHolder.img_gps.tooltipText = context?.getString(R.string.gps_on)
            } else {
                viewHolder.img_gps.setImageResource(R.drawable.ic_gps_off)
                viewHolder.img_gps.tooltipText = context?.getString(R.string.gps_off)
            }

            when {
                // The address line shows only for a non-null, non-empty address and is hidden
                // otherwise, overriding the visibility set earlier in the bind.
                model.address != null && model.address!!.isNotEmpty() -> {
                    viewHolder.tv_location_address.visibility = View.VISIBLE
                    viewHolder.tv_location_address.text = model.address
                }
                else -> {
                    viewHolder.tv_location_address.visibility = View.GONE
                }
            }

            // A null fuel value counts as 0.0. The inclusive range 1.0..2999.0 decides visibility:
            // 0.5 and 3000.0 are hidden, 1.0 and 2999.0 are shown with the fuel unit appended.
            if ((model.computedFuel ?: 0.0) in 1.0..2999.0){
                viewHolder.tvComputedFuel?.visibility = View.VISIBLE
                val computedFuelTxt = "${model.computedFuel} ${context?.getString(R.string.fuel_unit)}"
                viewHolder.tvComputedFuel?.text = computedFuelTxt
            }else{
                viewHolder.tvComputedFuel?.visibility = View.GONE
            }

            // On every bind, the row and the call icon each get a new VehicleClickListener built
            // from this adapter and the bound model, with the two arguments passed in opposite
            // orders.
            viewHolder.itemView.setOnClickListener(VehicleClickListener(model, this))
            viewHolder.img_call.setOnClickListener(VehicleClickListener(this, model))
        }

    }

    /**
     * Equals the size of the list given at construction.
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Each view is looked up once per inflated row. Properties declared with an explicit non-null
     * type throw at construction if the layout lacks that id, while the others hold null.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv_driver_name = itemView.findViewById<TextView>(R.id.tv_driver_name)
        val vehicle_infowindow_number = itemView.findViewById<TextView>(R.id.vehicle_infowindow_number)
        val img_v_image = itemView.findViewById<ImageView>(R.id.img_v_image)
        val txt_status = itemView.findViewById<TextView>(R.id.txt_status)
        val tv_location_address = itemView.findViewById<TextView>(R.id.tv_location_address)
        val tv_bus_time = itemView.findViewById<TextView>(R.id.tv_bus_time)
        val txt_speed = itemView.findViewById<TextView>(R.id.txt_speed)
        val tvOdometer = itemView.findViewById<TextView>(R.id.tvOdometer)
        val txtTodayDistance = itemView.findViewById<TextView>(R.id.txtTodayDistance)
        val img_power = itemView.findViewById<ImageView>(R.id.img_power)
        val img_ignition = itemView.findViewById<ImageView>(R.id.img_ignition)
        val img_ac = itemView.findViewById<ImageView>(R.id.img_ac)
        val img_gps = itemView.findViewById<ImageView>(R.id.img_gps)
        val img_status_color = itemView.findViewById<View>(R.id.img_status_color)

        val img_call = itemView.findViewById<ImageView>(R.id.img_call)

        val lay_geoFence = itemView.findViewById<LinearLayout>(R.id.lay_geoFence)
        val tv_geoFenceName: TextView = itemView.findViewById(R.id.tv_geoFenceName)

        val tvComputedFuel: TextView = itemView.findViewById(R.id.tvComputedFuel)

        val upperDivider: View = itemView.findViewById(R.id.v_line_img_upper)
        val lowerDivider: View = itemView.findViewById(R.id.v_line_img)
    }

    /**
     * This is the declared type of itemClickListener; it takes the clicked view and its position.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
