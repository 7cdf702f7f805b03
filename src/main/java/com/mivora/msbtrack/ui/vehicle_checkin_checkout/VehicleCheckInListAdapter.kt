/*
 * Shows a list of vehicles by number, with a selection marker on each selected row and the number
 * coloured by its check-in or check-out flag. The caller owns the data list. Clicks go to the
 * listener, which also holds the selection state. The listener can be replaced at any time with
 * setItemClickListener. Each row's click handler reads the listener field when it runs, so rows
 * bound before a replacement report to the new listener.
 */
package com.mivora.msbtrack.ui.vehicle_checkin_checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.VehicleModel

import org.jetbrains.anko.setTextColorResource

class VehicleCheckInListAdapter(
    val dataList: List<VehicleModel>,
    private var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<VehicleCheckInListAdapter.ViewHolder>() {
    /**
     * vehicleIOFlag 1 makes the number green and 2 makes it red. Any other value, including null,
     * falls through to black.
     */
    private val checkInFlag = 1
    private val checkOutFlag = 2
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.txtVehicleNumber?.text = item.vehicleNumber

        // The adapter never changes isSelected itself. The listener gets the toggled state and
        // must update the item and notify the adapter.
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time. isSelected must be non-null here,
            // because the !! throws on null. For example, a selected row reports false.
            itemClickListener.onItemClick(position, !item.isSelected!!)
        }
        // A null isSelected counts as not selected, so the marker is hidden.
        holder.selectionView.visibility = if (item.isSelected == true) View.VISIBLE else View.GONE

        when (item.vehicleIOFlag) {
            checkInFlag -> holder.txtVehicleNumber.setTextColorResource(R.color.materialGreen)
            checkOutFlag -> holder.txtVehicleNumber.setTextColorResource(R.color.materialRed)
            else -> holder.txtVehicleNumber.setTextColorResource(R.color.black)
        }
    }

    /**
     * This stays null until the first row view is created. After that it holds the most recent
     * parent's context.
     */
    var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context)
            .inflate(R.layout.vehicle_check_in_item, parent, false)
        context = parent.context
        return ViewHolder(holder)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtVehicleNumber = itemView.findViewById<TextView>(R.id.txtVehicleNumber)
        val selectionView = itemView.findViewById<FrameLayout>(R.id.selectionView)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, isSelected: Boolean)
    }
}
