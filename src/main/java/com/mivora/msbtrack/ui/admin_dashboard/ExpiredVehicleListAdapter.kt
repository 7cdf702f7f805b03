/*
 * Shows expired vehicles in a RecyclerView, with each row showing the vehicle number and a
 * localized expiry label followed by the converted date. The list can be swapped through
 * updateVehicleList, which redraws every row. The context stored in onCreateViewHolder supplies
 * the label string when a row is bound.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.util.Utils
import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * The list may be null until updateVehicleList is called, and getItemCount treats a null list
 * as empty.
 */
class ExpiredVehicleListAdapter (private var vehicleList: List<VehicleModel>? = null) : RecyclerView.Adapter<ExpiredVehicleListAdapter.ViewHolder>() {

    var context: Context? = null
    private var itemClickListener: ItemClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vehicleName: TextView? = itemView.findViewById(R.id.alertVehicleName)
        val vehicleExpiryDate: TextView? = itemView.findViewById(R.id.alertVehicleExpiry)
    }

    @DelicateCoroutinesApi
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and stays below getItemCount, so a non-null list
        // has an element at this index.
        val data = vehicleList?.get(position)

        viewHolder.vehicleName?.text = data?.vehicleNumber?.let { if (it.isEmpty()) "" else it }
        viewHolder.vehicleExpiryDate?.text =
            context?.getString(R.string.lbl_expiry_date) + " " + Utils.convertUTCDateTime(
                data?.expiryDate.toString(),
                true
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expired_vehicle_item, parent, false)
        // Kept so onBindViewHolder can read the expiry label; until the first view holder is
        // created it is null.
        context = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vehicleList?.size ?: 0
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item diff is computed.
     */
    fun updateVehicleList(filterList: List<VehicleModel>) {
        vehicleList = filterList
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
