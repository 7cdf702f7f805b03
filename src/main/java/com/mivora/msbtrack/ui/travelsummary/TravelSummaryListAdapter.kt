/*
 * Adapts a list of travel summaries into RecyclerView rows, with a loading footer row for paging
 * and a text filter. Items are appended with add or addAll into the backing list under a lock,
 * while rows are drawn from displayedModels. That field is the same list instance until a filter
 * publishes a separate result list. Insert and remove notifications fire only while the two are
 * the same instance. The footer is a blank model appended by addLoadingFooter and flagged, so
 * removeLoadingFooter must run while that blank model is still the last element.
 */
package com.mivora.msbtrack.ui.travelsummary

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.TravelSummaryModel
import com.mivora.msbtrack.util.Utils
import org.jetbrains.anko.backgroundDrawable
import java.util.Locale

/**
 * The list is kept by reference, so add and removeLoadingFooter change the caller's own list;
 * userName is shown as the owner on every row.
 */
class TravelSummaryListAdapter(var travelSummaryModel: MutableList<TravelSummaryModel>, var userName: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as the same instance as travelSummaryModel; add and removeLoadingFooter compare with
     * === to tell whether a filtered list is on screen.
     */
    private var displayedModels: MutableList<TravelSummaryModel> = travelSummaryModel
    private var loadingFooter = false
    /**
     * Ordinary rows use view type 0.
     */
    private val loadingViewType = 1
    /**
     * Guards changes to the backing list and the copy taken in performFiltering, because Filter
     * runs performFiltering on a worker thread.
     */
    private val listLock = Any()

    /**
     * Appends to the backing list and, only when unfiltered, notifies an insert at the new last
     * index: with 3 items, the new item is at index 3. While filtered, the new item is not shown
     * until a later filter pass.
     */
    fun add(model: TravelSummaryModel) {
        synchronized(listLock) { this.travelSummaryModel.add(model) }
        if (displayedModels === travelSummaryModel) notifyItemInserted(this.travelSummaryModel.size - 1)
    }

    /**
     * Each item goes through add, so each gets its own insert notification.
     */
    fun addAll(dailyTravelReportModels: List<TravelSummaryModel>) {
        for (model in dailyTravelReportModels) {
            add(model)
        }
    }

    /**
     * The flag is set before the blank placeholder is added, so getItemViewType already treats the
     * new last row as the footer when it is bound.
     */
    fun addLoadingFooter() {
        loadingFooter = true
        add(TravelSummaryModel())
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The query is lowercased and its spaces are removed, so "Pick Up" becomes "pickup".
             * The fields are normalised the same way, and null fields become "".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                    .replace(" ", "")
                val filterResults = FilterResults()
                var tempList: MutableList<TravelSummaryModel> = ArrayList()

                tempList.clear()
                // Takes a snapshot under the lock so that adds from the UI thread cannot change
                // the list while it is scanned.
                synchronized(listLock) { tempList.addAll(travelSummaryModel) }

                // An empty query returns the backing list itself rather than the snapshot, so
                // displayedModels becomes identical to it again and per-item notifications resume.
                if (charString.isEmpty()) {
                    filterResults.values = travelSummaryModel
                    filterResults.count = travelSummaryModel.size
                } else {
                    val filteredList = ArrayList<TravelSummaryModel>()
                    // The else-if chain adds each model at most once, as soon as the query is a
                    // substring of one of its normalised fields.
                    tempList.map {
                        val vehicleName = it.vehicleName?.lowercase(Locale.getDefault())?.replace(" ", "") ?: ""
                        val pickTime = it.pickTime?.lowercase(Locale.getDefault())?.replace(" ", "") ?: ""
                        val dropTime = it.dropTime?.lowercase(Locale.getDefault())?.replace(" ", "") ?: ""
                        val pickLocation = it.pickLocation?.lowercase(Locale.getDefault())?.replace(" ", "") ?: ""
                        val dropLocation = it.dropLocation?.lowercase(Locale.getDefault())?.replace(" ", "") ?: ""

                        val vehicleName2 = it.vehicleName?.uppercase(Locale.getDefault())?.replace(" ", "") ?: ""
                        val pickTime2 = it.pickTime?.uppercase(Locale.getDefault())?.replace(" ", "") ?: ""
                        val dropTime2 = it.dropTime?.uppercase(Locale.getDefault())?.replace(" ", "") ?: ""

                        if (vehicleName.contains(charString)) {
                            filteredList.add(it)
                        } else if (vehicleName2.contains(charString)) {
                            filteredList.add(it)
                        } else if (pickTime.contains(charString)) {
                            filteredList.add(it)
                        } else if (pickTime2.contains(charString)) {
                            filteredList.add(it)
                        } else if (dropTime.contains(charString)) {
                            filteredList.add(it)
                        } else if (dropTime2.contains(charString)) {
                            filteredList.add(it)
                        } else if (pickLocation.contains(charString)) {
                            filteredList.add(it)
                        } else if (pickLocation.contains(charString)) {
                            filteredList.add(it)
                        } else if (dropLocation.contains(charString)) {
                            filteredList.add(it)
                        } else if (dropLocation.contains(charString)) {
                            filteredList.add(it)
                        }
                    }
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                }
                return filterResults
            }

            /**
             * Runs on the UI thread. It swaps the displayed list and redraws every row; if the
             * results carry no values, the current display is kept.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                filterResults.values?.let {
                    displayedModels = filterResults.values as MutableList<TravelSummaryModel>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Reads the backing list, not the displayed one, so the position refers to the unfiltered
     * order.
     */
    fun getItem(position: Int): TravelSummaryModel {
        return travelSummaryModel[position]
    }
    /**
     * The count comes from the displayed list, so it shrinks while a filter is active.
     */
    override fun getItemCount(): Int {
        return displayedModels.size
    }

    // The last item is the loading footer while one is shown
    override fun getItemViewType(position: Int): Int {
        return if (position == travelSummaryModel.size - 1 && loadingFooter) {
            loadingViewType
        } else {
            0
        }
    }

    /**
     * The holder is cast to match the view type chosen by getItemViewType, so the type must agree
     * with the one used in onCreateViewHolder for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = displayedModels[position]
        val viewType = getItemViewType(position)

        when (viewType) {
            0 -> {
                val viewHolder = holder as ViewHolder
                viewHolder.tv_vehicleName?.text = model.vehicleName
                viewHolder.tv_name_owner?.text = userName

                // Loads the model's icon into the row image, showing the truck drawable while
                // loading and on error; vehicleImage is force-unwrapped, so the layout must
                // contain img_vehicle.
                Glide.with(viewHolder.itemView.context)
                    .load(model.icon)
                    .placeholder(ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_truck))
                    .error(ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_truck))
                    .into(viewHolder.vehicleImage!!)

                viewHolder.value_avgSpeed?.text = model.averageSpeed
                viewHolder.value_engineHours?.text = model.engineHours
                viewHolder.value_distance?.text = model.distance
                viewHolder.value_maxSpeed?.text = model.maxSpeed
                viewHolder.value_spentFuel?.text = model.spentFuel

                // A null or empty time is passed to Utils.getISO8601DateTime as "" rather than as
                // the text "null".
                viewHolder.value_pick_time?.text = Utils.getISO8601DateTime(
                    if (TextUtils.isEmpty(model.pickTime)) "" else model.pickTime.toString()
                )
                viewHolder.value_drop_time?.text = Utils.getISO8601DateTime(
                    if (!TextUtils.isEmpty(model.dropTime)) model.dropTime.toString() else ""
                )
                viewHolder.value_pick_location?.text = model.pickLocation
                viewHolder.value_drop_location?.text = model.dropLocation

                // The background is set on every bind because recycled views keep their last
                // background. Positions 0, 2 and 4 get bottom_line_bg_2, and odd positions get
                // bottom_line_bg.
                if (position % 2 == 0) viewHolder.itemView.backgroundDrawable =
                    ContextCompat.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.bottom_line_bg_2
                    )
                else viewHolder.itemView.backgroundDrawable =
                    ContextCompat.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.bottom_line_bg
                    )
            }
            loadingViewType -> {
                val loadingViewHolder = holder as LoadingViewHolder
                // The footer shows the steerwheel drawable sized to 64 by 64.
                Glide.with(loadingViewHolder.itemView.context)
                    .load(R.drawable.steerwheel)
                    .override(64, 64)
                    .into(loadingViewHolder.progressBar!!)
            }
        }
    }

    /**
     * Type 0 inflates the summary row and loadingViewType inflates the loading layout; any other
     * view type throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.travel_summary_row_list_new, parent, false))
            }
            loadingViewType -> {
                LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loading_layout, parent, false))
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Removes whatever is last in the backing list, so any item added after addLoadingFooter would
     * be removed instead of the footer. On an empty list, getItem(-1) throws.
     */
    fun removeLoadingFooter() {
        loadingFooter = false
        val position = travelSummaryModel.size - 1
        if (getItem(position) != null) {
            synchronized(listLock) { travelSummaryModel.removeAt(position) }
            if (displayedModels === travelSummaryModel) notifyItemRemoved(position)
        }
    }

    /**
     * Looks up each child view once, when the holder is created. The fields are nullable because
     * findViewById returns null for an id that is missing from the inflated layout.
     */
    inner class ViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!) {
        var vehicleImage: AppCompatImageView? = null
        var tv_vehicleName: AppCompatTextView? = null
        var tv_name_owner: AppCompatTextView? = null
        var value_avgSpeed: AppCompatTextView? = null
        var value_engineHours: AppCompatTextView? = null
        var value_distance: AppCompatTextView? = null
        var value_maxSpeed: AppCompatTextView? = null
        var value_spentFuel: AppCompatTextView? = null
        var value_pick_time: AppCompatTextView? = null
        var value_drop_time: AppCompatTextView? = null
        var value_pick_location: AppCompatTextView? = null
        var value_drop_location: AppCompatTextView? = null

        init {
            vehicleImage = itemView!!.findViewById(R.id.img_vehicle)
            tv_vehicleName = itemView.findViewById(R.id.tv_vehicle_number)
            tv_name_owner = itemView.findViewById(R.id.tv_name_owner)
            value_engineHours = itemView.findViewById(R.id.value_engineHours)
            value_distance = itemView.findViewById(R.id.value_distance)
            value_avgSpeed = itemView.findViewById(R.id.value_avgSpeed)
            value_maxSpeed = itemView.findViewById(R.id.value_maxSpeed)
            value_spentFuel = itemView.findViewById(R.id.value_spentFuel)
            value_pick_time = itemView.findViewById(R.id.value_pick_time)
            value_drop_time = itemView.findViewById(R.id.value_drop_time)
            value_pick_location = itemView.findViewById(R.id.value_pick_location)
            value_drop_location = itemView.findViewById(R.id.value_drop_location)
        }
    }

    /**
     * Holds the image view that shows the footer drawable, looked up from the loading layout.
     */
    inner class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var progressBar: AppCompatImageView? = null

        init {
            progressBar = itemView!!.findViewById(R.id.progressbar)
        }
    }
}
