/*
 * Shows speed governor records in a RecyclerView, one raw_speed_master row per record, and passes
 * row taps to an optional listener. onCreateViewHolder inflates the row and keeps the parent's
 * context, which onBindViewHolder uses to build every labelled line. Each field appears as "label:
 * value", or as "label: N/A" when the value is the text "null". The adapter keeps the caller's
 * list object, not a copy, so the caller must change that list and notify the adapter before rows
 * update.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SpeedGovernerModel

import unnamed.MiscUtils

class SpeedListAdapter(productList: MutableList<SpeedGovernerModel>) :
    RecyclerView.Adapter<SpeedListAdapter.ViewHolder>() {

    private val items = productList
    private var itemClickListener: ItemClickListener? = null
    /**
     * This is set from the parent of each created holder and read with !! during binding.
     * RecyclerView creates a holder before binding it, so the field is set before its first use.
     */
    var context: Context? = null

    /**
     * Only one listener is kept. Rows bound earlier also call the new one, because the click
     * lambda reads this field when the tap happens.
     */
    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_speed_master, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.txt_vehicle_number?.text = items[position].vehicleName

        // Every field block compares against the literal text "null", not a Kotlin null. Any
        // exception while building the text, such as context!! finding no context, falls back to
        // MiscUtils.appendStringResAndSetText with the same label resource and ": N/A". The
        // fallback runs only when the TextView exists.
        try {
            if (items[position].speedLimit.equals("null")) {
                holder.txt_speed_limit?.text = "${context!!.getString(R.string.lbl_speed_limit)}: N/A"
            } else {
                holder.txt_speed_limit?.text =
                    "${context!!.getString(R.string.lbl_speed_limit)}: ${items[position].speedLimit}"
            }
        } catch (e: Exception) {
            holder.txt_speed_limit?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.lbl_speed_limit, StringBuilder(), ": N/A", it)
            }
        }

        try {
            if (items[position].ownerName.equals("null")) {
                holder.txt_owner_name?.text = "${context!!.getString(R.string.lbl_owner_name)}: N/A"
            } else {
                // Unlike the other fields, an owner name that is present is shown on its own,
                // without its label.
                holder.txt_owner_name?.text = items[position].ownerName
            }
        } catch (e: Exception) {
            holder.txt_owner_name?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.lbl_owner_name, StringBuilder(), ": N/A", it)
            }
        }

        try {
            if (items[position].authority.equals("null")) {
                holder.txt_authority?.text = "${context!!.getString(R.string.lbl_authority)}: N/A"
            } else {
                holder.txt_authority?.text =
                    "${context!!.getString(R.string.lbl_authority)}: ${items[position].authority}"
            }
        } catch (e: Exception) {
            holder.txt_authority?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.lbl_authority, StringBuilder(), ": N/A", it)
            }
        }

        try {
            if (items[position].vehicleBody.equals("null")) {
                holder.txt_v_body?.text = "${context!!.getString(R.string.lbl_type_vehicle)}: N/A"
            } else {
                holder.txt_v_body?.text =
                    "${context!!.getString(R.string.lbl_type_vehicle)}: ${items[position].vehicleBody}"
            }
        } catch (e: Exception) {
            holder.txt_v_body?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.lbl_type_vehicle, StringBuilder(), ": N/A", it)
            }
        }

        try {
            if (items[position].fuelUsed.equals("null")) {
                holder.txt_fuel_used?.text = "${context!!.getString(R.string.fuel_used)}: N/A"
            } else {
                holder.txt_fuel_used?.text = "${context!!.getString(R.string.fuel_used)}: ${items[position].fuelUsed}"
            }
        } catch (e: Exception) {
            holder.txt_fuel_used?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.fuel_used, StringBuilder(), ": N/A", it)
            }
        }

        try {
            if (items[position].validUpTo.equals("null")) {
                holder.txt_valid?.text = "${context!!.getString(R.string.lbl_valid_upto)}: N/A"
            } else {
                holder.txt_valid?.text = "${context!!.getString(R.string.lbl_valid_upto)}: ${items[position].validUpTo}"
            }
        } catch (e: Exception) {
            holder.txt_valid?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.lbl_valid_upto, StringBuilder(), ": N/A", it)
            }
        }

        try {
            if (items[position].issueDate.equals("null")) {
                holder.txt_issue_date?.text = "${context!!.getString(R.string.issue_date)}: N/A"
            } else {
                // There is no space after the colon here, so a present date reads "label:value"
                // while a missing one reads "label: N/A".
                holder.txt_issue_date?.text = "${context!!.getString(R.string.issue_date)}:${items[position].issueDate}"
            }
        } catch (e: Exception) {
            holder.txt_issue_date?.let {
                MiscUtils.appendStringResAndSetText(context, R.string.issue_date, StringBuilder(), ": N/A", it)
            }
        }

        // The position is read at tap time, not at bind time, so after moves or inserts the
        // listener gets the row's current position. A tap while the holder has no position, for
        // example after its item was removed and before the next layout, is dropped.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(it, currentPosition)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Each lookup is nullable. If the layout lacks one of these ids, that field stays null and the
     * safe-call assignments in onBindViewHolder skip it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txt_vehicle_number: TextView? = itemView.findViewById(R.id.txt_vehicle_number)
        val txt_speed_limit: TextView? = itemView.findViewById(R.id.txt_speed_limit)
        val txt_owner_name: TextView? = itemView.findViewById(R.id.txt_owner_name)
        val txt_authority: TextView? = itemView.findViewById(R.id.txt_authority)
        val txt_v_body: TextView? = itemView.findViewById(R.id.txt_v_body)
        val txt_fuel_used: TextView? = itemView.findViewById(R.id.txt_fuel_used)
        val txt_valid: TextView? = itemView.findViewById(R.id.txt_valid)
        val txt_issue_date: TextView? = itemView.findViewById(R.id.txt_issue_date)
    }

    /**
     * This receives the tapped row view and its adapter position. It is not called when no
     * listener is set.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
