/*
 * Shows a paged list of daily travel report rows in a RecyclerView and opens the history map for
 * the trip a user taps. Callers grow the list with add or addAll. While the next page loads, they
 * append a blank model through addLoadingFooter, and they call removeLoadingFooter before adding
 * that page. The loadingFooterShown flag makes getItemViewType treat the last entry as the spinner
 * row, so both view-holder types share the one listModels list.
 */
package com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import org.jetbrains.anko.backgroundDrawable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * vehicleID is read at click time, so reassigning it changes which vehicle later taps open on the
 * map.
 */
class DailyTravelReportListAdapter(
    var listModels: MutableList<DailyTravelReportModel>,
    val appTitle: String,
    var vehicleID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sessionModel: SessionModel? = null
    /**
     * View type for the spinner row; ordinary report rows use 0.
     */
    private val loadingViewType = 1
    /**
     * True between addLoadingFooter and removeLoadingFooter; while set, whatever entry is last in
     * listModels is drawn as the spinner.
     */
    private var loadingFooterShown = false

    /**
     * Appends to the end and notifies only that new position, so existing rows are not rebound.
     */
    fun add(model: DailyTravelReportModel) {
        listModels.add(model)
        notifyItemInserted(listModels.size - 1)
    }

    /**
     * Notifies one insertion per model rather than one range change; if the footer is still
     * present, the new models land after it.
     */
    fun addAll(dailyTravelReportModels: List<DailyTravelReportModel>) {
        for (model in dailyTravelReportModels) add(model)
    }

    /**
     * The footer is an empty DailyTravelReportModel stored in the same list, so getItemCount
     * includes it. Example: with 10 reports, the footer sits at position 10 and the size becomes
     * 11.
     */
    fun addLoadingFooter() {
        loadingFooterShown = true
        add(DailyTravelReportModel())
    }

    fun getItem(position: Int): DailyTravelReportModel {
        return listModels[position]
    }

    override fun getItemCount(): Int {
        return listModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: size 11 with the flag set gives type 1 only for position 10, while positions 0
        // to 9 get 0.
        return if (position == listModels.size - 1 && loadingFooterShown) loadingViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = listModels[position]
        when (getItemViewType(position)) {
            0 ->
                with(holder as ViewHolder) {
                    getTv_avg_speed()?.text = model.avgSpeed
                    getTv_distance()?.text = model.distance
                    getTv_start_point()?.text = model.startPoint
                    getTv_maxSpeed()?.text = model.maxSpeed
                    getTv_duration()?.text = model.duration
                    getTv_spentFuel()?.text = model.spentFuel
                    getTv_startTime()?.text = model.dateTime
                    getTv_endPoint()?.text = model.endPoint
                    getTv_endTime()?.text = model.endTime

                    // Alternates row backgrounds. Positions count from 0, so the first row gets
                    // bottom_line_bg_2, the second bottom_line_bg, and so on.
                    if (position % 2 == 0) {
                        itemView.backgroundDrawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bottom_line_bg_2)
                    } else {
                        itemView.backgroundDrawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bottom_line_bg)
                    }
                }
            loadingViewType ->
                with(holder as LoadingViewHolder) {
                    // Loads the steerwheel drawable into the spinner image at 64 by 64 pixels; the
                    // image must exist in loading_layout, since it is dereferenced with !!.
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.steerwheel)
                        .override(64, 64)
                        .into(holder.progressBar!!)

                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        sessionModel = SessionModel
        sessionModel?.setSessionModel(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null

        // Only 0 and loadingViewType come from getItemViewType; any other type would leave
        // viewHolder null and the final !! would throw.
        when (viewType) {
            0 -> {
                val v1 = LayoutInflater.from(parent.context).inflate(R.layout.daily_travel_report_list_item, parent, false)
                viewHolder = ViewHolder(v1)
            }
            loadingViewType -> {
                val v2 = LayoutInflater.from(parent.context).inflate(R.layout.loading_layout, parent, false)
                viewHolder = LoadingViewHolder(v2)
            }
        }

        return viewHolder!!
    }

    /**
     * Removes whatever entry is last, so it must run while the footer is still the last item,
     * before the next page is added, and on a non-empty list.
     */
    fun removeLoadingFooter() {
        loadingFooterShown = false
        val position = listModels.size - 1
        if (getItem(position) != null) {
            listModels.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Holds the image used as the spinner, looked up by R.id.progressbar.
     */
    inner class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var progressBar: AppCompatImageView? = null

        init {
            progressBar = itemView!!.findViewById(R.id.progressbar)
        }
    }

    /**
     * Binds one report row and opens the history map on tap; its text views are looked up once at
     * creation and reached through the getTv_ accessors.
     */
    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {

        private var distanceText: AppCompatTextView? = null
        private var avgSpeedText: AppCompatTextView? = null
        private var maxSpeedText: AppCompatTextView? = null
        private var startPointText: AppCompatTextView? = null
        private var endPointText: AppCompatTextView? = null
        private var durationText: AppCompatTextView? = null
        private var fuelSpentText: AppCompatTextView? = null
        private var startPointTimeText: AppCompatTextView? = null
        private var endPointTimeText: AppCompatTextView? = null


        init {
            distanceText = itemView!!.findViewById(R.id.value_distance)
            avgSpeedText = itemView.findViewById(R.id.value_avgSpeed)
            startPointText = itemView.findViewById(R.id.value_startPoint)
            maxSpeedText = itemView.findViewById(R.id.value_maxSpeed)
            durationText = itemView.findViewById(R.id.value_duration)
            fuelSpentText = itemView.findViewById(R.id.value_fuelSpent)
            startPointTimeText = itemView.findViewById(R.id.value_startPointTime)
            endPointTimeText = itemView.findViewById(R.id.value_endPointTime)
            endPointText = itemView.findViewById(R.id.value_endPoint)

            // The holder itself handles clicks, so every report row is tappable, while the loading
            // row has no listener.
            itemView.setOnClickListener(this)
        }

        fun getTv_avg_speed(): AppCompatTextView? {
            return avgSpeedText
        }

        fun setTv_avg_speed(avgSpeedText: AppCompatTextView?) {
            this.avgSpeedText = avgSpeedText
        }

        fun getTv_distance(): AppCompatTextView? {
            return distanceText
        }

        fun setTv_distance(distanceText: AppCompatTextView?) {
            this.distanceText = distanceText
        }

        fun getTv_duration(): AppCompatTextView? {
            return durationText
        }

        fun setTv_duration(durationText: AppCompatTextView?) {
            this.durationText = durationText
        }

        fun getTv_endPoint(): AppCompatTextView? {
            return endPointText
        }

        fun setTv_endPoint(endPointText: AppCompatTextView?) {
            this.endPointText = endPointText
        }

        fun getTv_endTime(): AppCompatTextView? {
            return endPointTimeText
        }

        fun setTv_endTime(endPointDateText: AppCompatTextView?) {
            this.endPointTimeText = endPointDateText
        }

        fun getTv_maxSpeed(): AppCompatTextView? {
            return maxSpeedText
        }

        fun setTv_maxSpeed(maxSpeedText: AppCompatTextView?) {
            this.maxSpeedText = maxSpeedText
        }

        fun getTv_spentFuel(): AppCompatTextView? {
            return fuelSpentText
        }

        fun setTv_spentFuel(fuelSpentText: AppCompatTextView?) {
            this.fuelSpentText = fuelSpentText
        }

        fun getTv_startTime(): AppCompatTextView? {
            return startPointTimeText
        }

        fun setTv_startTime(startPointDateText: AppCompatTextView?) {
            this.startPointTimeText = startPointDateText
        }

        fun getTv_start_point(): AppCompatTextView? {
            return startPointText
        }

        fun setTv_start_point(startPointText: AppCompatTextView?) {
            this.startPointText = startPointText
        }

        /**
         * Uses adapterPosition at click time to read the current model from listModels.
         */
        override fun onClick(v: View?) {
            // Reformat the report times for the history map screen; the raw value is kept if parsing fails
            var startPointDate = listModels[adapterPosition].dateTime
            // Example: "05/03/2021 02:15:30 PM" becomes "05/Mar/2021 14:15:30". The input pattern
            // has no explicit locale, so the AM/PM marker is parsed in the device's default
            // locale.
            val sdf1 = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")
            val outputFormat = SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.US)
            try {
                startPointDate = outputFormat.format(sdf1.parse(listModels[adapterPosition].dateTime))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Converted the same way as the start time; if either parse fails, that raw string is
            // sent unchanged.
            var endPointDate = listModels[adapterPosition].endTime
            val sdf2 = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")
            val outputFormat1 = SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.US)
            try {
                endPointDate = outputFormat1.format(sdf2.parse(listModels[adapterPosition].endTime))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The map screen receives the reformatted time range, this adapter's vehicleID, a
            // fixed "Normal" speed and fromReport set to true.
            val intent = Intent(v?.context, HistoryMapNormalActivity::class.java)
            intent.putExtra("fromtime", startPointDate)
            intent.putExtra("totime", endPointDate)
            intent.putExtra("vehicle_ID", vehicleID)
            intent.putExtra("speed", "Normal")
            intent.putExtra("fromReport", true)
            v?.context?.startActivity(intent)
        }
    }
}
