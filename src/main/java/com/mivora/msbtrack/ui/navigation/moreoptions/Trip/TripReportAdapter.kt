/*
 * Shows a list of trip report records as rows in a RecyclerView, one row per record. Each row
 * shows speeds, distance, fuel and addresses as given, a duration rewritten as hours and minutes,
 * and start and end times converted from UTC to the device time zone. Rows alternate between two
 * backgrounds by position. Tapping a row hands the adapter and the row's displayed times to
 * DialogClickListener3.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.Trip

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.TripReportModel

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

import org.jetbrains.anko.backgroundDrawable

import unnamed.DialogClickListener3

/**
 * The list is kept by reference, so the row count and the bound values always read its current
 * contents.
 */
class TripReportAdapter(private val tripList: List<TripReportModel>, var vehicleId: String) : RecyclerView.Adapter<TripReportAdapter.ViewHolder>() {

    private var itemClickListener: ItemClickListener? = null
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row is inflated.
     */
    var context: Context? = null
    /**
     * Copied from vehicleId when each row is created, so it stays empty until then.
     */
    var str_id: String = ""

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.value_avgSpeed?.text = tripList[position].averageSpeed
        holder.value_distance?.text = tripList[position].distance
        holder.value_maxSpeed?.text = tripList[position].maxSpeed
        holder.value_spentFuel?.text = tripList[position].spentFuel
        holder.value_pick_location?.text = tripList[position].startAddress
        holder.value_drop_location?.text = tripList[position].endAddress


        // Both branches assign a background, so a recycled row never keeps the one from its
        // previous position. Even positions such as 0 and 2 get bottom_line_bg_2, and odd
        // positions get bottom_line_bg.
        if(position % 2 == 0){
            holder.itemView.backgroundDrawable = ContextCompat.getDrawable(holder.itemView.context,
                R.drawable.bottom_line_bg_2
            )
        }else{
            holder.itemView.backgroundDrawable = ContextCompat.getDrawable(holder.itemView.context,
                R.drawable.bottom_line_bg
            )
        }
        // Duration arrives in minutes with a "Min" suffix; show it as hours and minutes
        try {
            // For example, "125 Min" becomes "125", which shows as 2 h 5 m. A non-numeric value
            // throws here and the raw duration is shown instead.
            val duration: String = tripList[position].duration.replace("Min", "").replace(" ", "")
            // Integer division drops the remainder, so 59 gives 0 hours and 59 minutes. An empty
            // string left after stripping fails toLong and falls to the catch below.
            val hours = duration.toLong() / 60
            val min = duration.toLong() % 60
            holder.value_engineHours?.text = "$hours h $min m"
        }
        catch (e: Exception){
            e.toString()
            holder.value_engineHours?.text = tripList[position].duration
        }

        // Convert UTC timestamps to the local display format
        var startTime = tripList[position].startTime
        // The pattern expects a literal trailing Z. A time without it, or in another layout,
        // throws ParseException and the raw string is shown unchanged.
        val startSDF: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        startSDF.timeZone = TimeZone.getTimeZone("UTC")
        // Output uses a 12-hour clock with an AM/PM marker, in the device's default zone.
        val df: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
        df.timeZone = TimeZone.getDefault()
        try {
            // startTime is reassigned so the click listener below receives the formatted value. If
            // parsing fails, it keeps the raw value.
            startTime = df.format(startSDF.parse(tripList[position].startTime))
            holder.value_pick_time?.text = startTime
        }
        catch (e: ParseException) {
            e.printStackTrace()
            holder.value_pick_time?.text = startTime
        }

        var endTime = tripList[position].endTime
        val endSDF: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        endSDF.timeZone = TimeZone.getTimeZone("UTC")
        val endDf: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
        endDf.timeZone = TimeZone.getDefault()
        try {
            // Same handling as the start time, so endTime is either formatted or left raw.
            endTime = endDf.format(endSDF.parse(tripList[position].endTime))
            holder.value_drop_time?.text = endTime
        }
        catch (e: ParseException) {
            e.printStackTrace()
            holder.value_drop_time?.text = endTime
        }

        // A new listener is made on each bind, so it carries this row's times rather than those of
        // a row the view showed before.
        holder.itemView.setOnClickListener(DialogClickListener3(this,startTime,1,endTime))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trip_summary_report, parent, false)
        context = parent.context
        str_id = vehicleId
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tripList.size
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    /**
     * Views are looked up once per inflated row. The fields are nullable, so a missing id leaves a
     * field null and binding skips it through the safe calls.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val value_avgSpeed: TextView? = itemView.findViewById(R.id.value_avgSpeed)
        val value_distance: TextView? = itemView.findViewById(R.id.value_distance)
        val value_maxSpeed: TextView? = itemView.findViewById(R.id.value_maxSpeed)
        val value_spentFuel: TextView? = itemView.findViewById(R.id.value_spentFuel)
        val value_engineHours: TextView? = itemView.findViewById(R.id.value_engineHours)
        val value_pick_location: TextView? = itemView.findViewById(R.id.value_pick_location)
        val value_pick_time: TextView? = itemView.findViewById(R.id.value_pick_time)
        val value_drop_location: TextView? = itemView.findViewById(R.id.value_drop_location)
        val value_drop_time: TextView? = itemView.findViewById(R.id.value_drop_time)

    }

    /**
     * Callback receiving the tapped view and its adapter position.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
