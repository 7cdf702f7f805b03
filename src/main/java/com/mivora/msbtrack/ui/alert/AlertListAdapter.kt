/*
 * Feeds a RecyclerView with alert rows and an optional trailing loading row. Each alert row shows
 * a vehicle name, icon, server time and type. Items go into listModels through add and addAll,
 * while rows are drawn from moviesFilteredList. That list is listModels itself until a non-empty
 * search swaps in a separate filtered list. Paging callers append the loading row with
 * addLoadingFooter and must take it off with removeLoadingFooter before adding the next page,
 * since both treat the last element of listModels as the footer. Tapping a row opens
 * WebViewActivity for that alert's positionId.
 */
package com.mivora.msbtrack.ui.alert

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.AlertModel
import com.mivora.msbtrack.ui.activity.WebViewActivity

class AlertListAdapter(var listModels: MutableList<AlertModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var isLoadingAdded: Boolean = false
    /**
     * Starts as the very same list object as listModels. Identity checks in add and
     * removeLoadingFooter use this to send item-level notifications only while no search narrows
     * the view.
     */
    private var moviesFilteredList: MutableList<AlertModel> = listModels
    /**
     * View type for the footer row; ordinary alert rows use 0.
     */
    private val LOADING = 1

    fun add(model: AlertModel) {
        // Writes hold the same lock that performFiltering takes when copying, so a search never
        // copies the list mid-change.
        synchronized(listModels) { listModels.add(model) }
        // While a filtered list is shown, the new item is not in it, so no change is announced. It
        // only shows up after the next filter pass.
        if (moviesFilteredList === listModels) notifyItemInserted(listModels.size - 1)
    }

    fun addAll(dailyTravelReportModels: List<AlertModel>) {
        for (dailyTravelReportModel in dailyTravelReportModels) {
            add(dailyTravelReportModel)
        }
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer is a blank AlertModel. getItemViewType recognises it only by its being the
        // last element while isLoadingAdded is true.
        add(AlertModel())
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                // The query is lowercased with its spaces removed. For example, "Over Speed"
                // becomes "overspeed", which then matches a type of "OVER SPEED" through that
                // field's lowercased, space-free form.
                val str = charSequence.toString().toLowerCase().replace(" ", "")
                val filterResults = FilterResults()
                val listTemp: MutableList<AlertModel> = ArrayList()
                listTemp.clear()
                // performFiltering runs on the Filter's worker thread, so it scans a snapshot
                // copied under the lock rather than the live list.
                synchronized(listModels) { listTemp.addAll(listModels) }

                if (str.isEmpty()) {
                    // An empty query hands back listModels itself, which restores the identity
                    // that lets add and removeLoadingFooter notify single-item changes again.
                    filterResults.values = listModels
                    filterResults.count = listModels.size
                } else {
                    val arrayList: MutableList<AlertModel> = ArrayList()

                    listTemp.map { model ->

                        val vehicleName = model.vehicleName?.toLowerCase()?.replace(" ", "") ?: ""
                        val type = model.type?.toLowerCase()?.replace(" ", "") ?: ""
                        val serverTime = model.serverTime?.toLowerCase()?.replace(" ", "") ?: ""

                        val vehicleNameCaps = model.vehicleName?.toUpperCase()?.replace(" ", "") ?: ""
                        val typeCaps = model.type?.toUpperCase()?.replace(" ", "") ?:""
                        val serverTimeCaps = model.serverTime?.toUpperCase()?.replace(" ", "")?:""

                        // The when stops at the first matching field, so a model that matches
                        // several fields is still added only once.
                        when {
                            vehicleName.contains(str) -> arrayList.add(model)
                            vehicleNameCaps.contains(str) -> arrayList.add(model)
                            type.contains(str) -> arrayList.add(model)
                            typeCaps.contains(str) -> arrayList.add(model)
                            serverTime.contains(str) -> arrayList.add(model)
                            serverTimeCaps.contains(str) -> arrayList.add(model)
                            else -> Unit
                        }
                    }
                    filterResults.values = arrayList
                    filterResults.count = arrayList.size
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                if (filterResults.values != null) {
                    // Runs on the main thread. The whole displayed list is replaced, so a full
                    // refresh is signalled.
                    moviesFilteredList = filterResults.values as MutableList<AlertModel>
                    notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Indexes listModels, the unfiltered list, so positions here are positions in the full list.
     */
    fun getItem(position: Int): AlertModel {
        return listModels[position]
    }

    override fun getItemCount(): Int {
        return moviesFilteredList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, ten alerts plus the footer give a size of 11. Position 10 is then LOADING
        // while isLoadingAdded is true, and every other position is 0.
        return if (position == listModels.size - 1 && isLoadingAdded) LOADING else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row's data comes from the displayed list, while its type comes from
        // getItemViewType's check against listModels.
        val model = moviesFilteredList[position]
        val viewType = getItemViewType(position)

        if (viewType == 0) {
            val group = holder as ViewHolder
            group.tv_vehicleNumber?.text = model.vehicleName
            // Glide shows the truck drawable while the icon loads and also if the load fails.
            Glide.with(group.itemView.context).load(model.vehicleIcon)
                    .placeholder(ContextCompat.getDrawable(group.itemView.context, R.drawable.ic_truck))
                    .error(ContextCompat.getDrawable(group.itemView.context, R.drawable.ic_truck))
                    .into(group.img_vehicle!!)

            group.tv_dateTime?.text = model.serverTime ?: ""
            group.tv_speedText?.text = model.type

        } else if (viewType == LOADING) {
            val group = holder as LoadingViewHolder
            // The footer draws the steering wheel drawable into its image view, sized to 64 by 64
            // pixels.
            Glide.with(group.itemView.context).load(R.drawable.steerwheel).override(64, 64).into(group.progressBar!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == 0) {
            val itemView: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.alert_list_item, parent, false)
            viewHolder = ViewHolder(itemView)
        } else if (viewType == LOADING) {
            val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.loading_layout, parent, false)
            viewHolder = LoadingViewHolder(view)
        }
        // getItemViewType returns only 0 or LOADING, so one of the branches above always sets the
        // holder.
        return viewHolder!!
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // The footer is taken to be the last element, where addLoadingFooter put it. The last
        // element is removed whatever it holds.
        val position = listModels.size - 1
        val item = getItem(position)

        if (item != null) {
            synchronized(listModels) { listModels.removeAt(position) }
            // Follows the same identity rule as add: a removal is announced only while the
            // unfiltered list is on screen.
            if (moviesFilteredList === listModels) notifyItemRemoved(position)
        }
    }

    inner class ViewHolder(itemView: View?) :
            RecyclerView.ViewHolder(itemView!!), View.OnClickListener {

        var tv_vehicleNumber: AppCompatTextView? = null
        var img_vehicle: ImageView? = null
        var tv_dateTime: AppCompatTextView? = null
        var tv_speedText: AppCompatTextView? = null

        init {
            tv_vehicleNumber = itemView!!.findViewById(R.id.tv_vehicle_number)
            img_vehicle = itemView.findViewById(R.id.img_vehicle)
            tv_dateTime = itemView.findViewById(R.id.tv_dateTime)
            tv_speedText = itemView.findViewById(R.id.tv_speedText)
            // Each holder is its own listener. onClick resolves the current row from
            // adapterPosition rather than from a position captured at bind time.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // The tap is ignored when the holder has no adapter position, such as while its row is
            // being removed.
            if (position == RecyclerView.NO_POSITION) return
            // Looks up the alert in the displayed list, so a tap after filtering opens the alert
            // actually shown. Rows without a positionId do nothing.
            val positionId = moviesFilteredList[position].positionId
            if(positionId.isNullOrBlank()){
                return
            }

            val intent = Intent(v?.context, WebViewActivity::class.java)
            intent.putExtra("positionId", positionId)
            intent.putExtra("notification",false)
            v?.context?.startActivity(intent)
        }
    }

    inner class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        var progressBar: AppCompatImageView? = null

        init {
            // onBindViewHolder loads the footer's drawable into this image view with Glide.
            progressBar = itemView!!.findViewById(R.id.progressbar)
        }
    }
}
