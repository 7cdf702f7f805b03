/*
 * Shows a filterable list of vehicles in a RecyclerView and opens DailyTravelReportActivity for
 * the tapped vehicle. Each row shows the vehicle name and an icon loaded with Glide. getFilter
 * narrows the rows by vehicle name. Filtering always reads the full listModels, while binding,
 * counting and clicks read displayedModels. publishResults replaces displayedModels, so taps and
 * rows stay in step after a search.
 */
package com.mivora.msbtrack.ui.dailytraveldetail

import android.content.Intent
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
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport.DailyTravelReportActivity

class DailyTravelListAdapter(
    var listModels: MutableList<DailyTravelModel>
) :
    RecyclerView.Adapter<DailyTravelListAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the very same list object as listModels. publishResults swaps it for the filtered
     * or full list, and listModels itself is never changed by filtering.
     */
    private var displayedModels: MutableList<DailyTravelModel> = listModels

    inner class ViewHolder : RecyclerView.ViewHolder,
        View.OnClickListener {
        var vehicleImage: AppCompatImageView? = null
        var tv_vehicleName: AppCompatTextView? = null
        var listModels: MutableList<DailyTravelModel> = mutableListOf()

        constructor(
            itemView: View?,
            listModels: MutableList<DailyTravelModel>
        ) : super(itemView!!) {
            vehicleImage = itemView.findViewById(R.id.img_vehicle)
            tv_vehicleName = itemView.findViewById(R.id.tv_vehicle_name)
            this.listModels = listModels
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Reads from displayedModels at the holder's current position. After filtering, a tap
            // therefore opens the vehicle actually shown in that row, not the one at that index in
            // the full list.
            val deviceId = displayedModels[adapterPosition].deviceID
            val deviceName = displayedModels[adapterPosition].vehicalName
            val deviceIcon = displayedModels[adapterPosition].icon
            val vehicleId = displayedModels[adapterPosition].VEHICLE_ID

            // Starts the report screen from the tapped view's context, passing the row's device
            // id, name, icon and vehicle id as string-keyed extras.
            val intent = Intent(view?.context, DailyTravelReportActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("vehicleName", deviceName)
            intent.putExtra("vehicle_icon", deviceIcon)
            intent.putExtra("vehicle_ID", vehicleId)
            view?.context?.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.daily_travel_list_item, parent, false)
        return ViewHolder(v, listModels)
    }

    override fun getItemCount(): Int {
        return displayedModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = displayedModels[position]
        holder.tv_vehicleName?.text = model.vehicalName
        // Glide loads the icon asynchronously and shows the truck drawable both while loading and
        // when the load fails. Loading into the same ImageView again replaces any earlier request,
        // which matters for recycled rows.
        Glide.with(holder.itemView.context)
            .load(model.icon)
            .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_truck))
            .error(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_truck))
            .into(holder.vehicleImage!!)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Spaces are stripped and case lowered on both the query and the names. For
                // example, "Truck 1" becomes "truck1" and matches a vehicle named "TRUCK 12"
                // through "truck12".
                var charString = charSequence.toString().lowercase().replace(" ", "")
                val filterResults = FilterResults()
                val filteredList = ArrayList<DailyTravelModel>()
                filteredList.clear()
                filteredList.addAll(listModels)
                // An empty query hands back listModels itself, so every row reappears.
                if (charString.isEmpty()) {
                    filterResults.values = listModels
                    filterResults.count = listModels.size
                } else {
                    val listMerchants = ArrayList<DailyTravelModel>()
                    filteredList.map { model ->
                        val deviceName = model.vehicalName
                        val deviceNameLowerCase =
                            deviceName?.lowercase()?.replace(" ", "") ?: ""
                        val deviceNameUppderCase = deviceName?.uppercase()?.replace(" ", "") ?: ""
                        when {
                            deviceNameLowerCase.contains(charString) -> {
                                listMerchants.add(model)
                            }
                            deviceNameUppderCase.contains(charString) -> {
                                listMerchants.add(model)
                            }
                            else -> {
                            }
                        }
                    }
                    filterResults.values = listMerchants
                    filterResults.count = listMerchants.size
                }
                return filterResults
            }

            /**
             * Runs on the main thread after performFiltering has run on a worker thread. It
             * redraws every row, and the new list also changes which model each adapter position
             * maps to in onClick.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                if (filterResults.values != null) {
                    displayedModels = filterResults.values as MutableList<DailyTravelModel>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
