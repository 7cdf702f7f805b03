/*
 * Shows RC book records in a RecyclerView, one raw_rc_master row per list entry.
 * onCreateViewHolder inflates rows and stores the parent's context, which onBindViewHolder then
 * uses to build each label line from the localized label, a colon and the value. The ViewHolder
 * looks up the row's TextViews once, so binding only sets text. Row taps go to whatever
 * ItemClickListener is set at the moment of the tap.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.RcBookModel

class RcbookListAdapter(private val rcList: List<RcBookModel>) : RecyclerView.Adapter<RcbookListAdapter.ViewHolder>() {
    /**
     * Read at click time, not bind time, so a listener set after rows are bound still receives
     * their taps; while it is null, taps are dropped.
     */
    var mClickListener: ItemClickListener? = null
    /**
     * Filled in onCreateViewHolder; onBindViewHolder dereferences it with !!, relying on
     * RecyclerView creating a holder before binding it.
     */
    var context: Context? = null

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.raw_rc_master, parent, false)
        context=parent.context
        return ViewHolder(view)
    }

    // binds the data to the textview in each row
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val vehicleData = rcList[position]

        // The vehicle name is set raw, with no label and no N/A fallback.
        viewHolder.txt_vehicle_number?.text = vehicleData.vehicleName

        // Each of the nine labeled fields follows this pattern: the literal text "null" shows N/A,
        // and any other value is appended, e.g. rcNo "AB12" gives the RC label followed by ":
        // AB12". An exception thrown inside the try also falls back to N/A, so one bad field does
        // not stop the rest of the row from binding.
        try {
            // The comparison is exact and case-sensitive, so "NULL" or " null" is shown as a
            // value.
            if (vehicleData.rcNo.equals("null")) {
                viewHolder.txt_rc_no?.text = context!!.getString(R.string.lbl_rc_no) + ": N/A"
            } else {
                viewHolder.txt_rc_no?.text = context!!.getString(R.string.lbl_rc_no) + ": " + vehicleData.rcNo
            }
        } catch (e: Exception) {
            viewHolder.txt_rc_no?.text = context!!.getString(R.string.lbl_rc_no) + ": N/A"
        }
        try {
            if (vehicleData.ownerName.equals("null")) {
                viewHolder.txt_owner_name?.text = context!!.getString(R.string.lbl_owner_name) + ": N/A"
            } else {
                viewHolder.txt_owner_name?.text = context!!.getString(R.string.lbl_owner_name) + ": " + vehicleData.ownerName
            }
        } catch (e: Exception) {
            viewHolder.txt_owner_name?.text = context!!.getString(R.string.lbl_owner_name) + ": N/A"
        }
        try {
            if (vehicleData.address.equals("null")) {
                viewHolder.txt_address?.text = context!!.getString(R.string.lbl_address) + ": N/A"
            } else {
                viewHolder.txt_address?.text = context!!.getString(R.string.lbl_address) + ": " + vehicleData.address
            }
        } catch (e: Exception) {
            viewHolder.txt_address?.text = context!!.getString(R.string.lbl_address) + ": N/A"
        }
        try {
            // dom is shown as received, with no date formatting applied.
            if (vehicleData.dom.equals("null")) {
                viewHolder.txt_dom?.text = context!!.getString(R.string.lbl_dom) + ": N/A"
            } else {
                viewHolder.txt_dom?.text = context!!.getString(R.string.lbl_dom) + ": " + vehicleData.dom
            }
        } catch (e: Exception) {
            viewHolder.txt_dom?.text = context!!.getString(R.string.lbl_dom) + ": N/A"
        }
        try {
            if (vehicleData.vehicleType.equals("null")) {
                viewHolder.txt_v_type?.text = context!!.getString(R.string.lbl_type_vehicle_rc) + ": N/A"
            } else {
                viewHolder.txt_v_type?.text = context!!.getString(R.string.lbl_type_vehicle_rc) + ": " + vehicleData.vehicleType
            }
        } catch (e: Exception) {
            viewHolder.txt_v_type?.text = context!!.getString(R.string.lbl_type_vehicle_rc) + ": N/A"
        }
        try {
            if (vehicleData.validUpTo.equals("null")) {
                viewHolder.txt_valid?.text = context!!.getString(R.string.lbl_valid_upto) + ": N/A"
            } else {
                viewHolder.txt_valid?.text = context!!.getString(R.string.lbl_valid_upto) + ": " + vehicleData.validUpTo
            }
        } catch (e: Exception) {
            viewHolder.txt_valid?.text = context!!.getString(R.string.lbl_valid_upto) + ": N/A"
        }
        try {
            if (vehicleData.fuelUsed.equals("null")) {
                viewHolder.txt_fuel_used?.text = context!!.getString(R.string.fuel_used) + ": N/A"
            } else {
                viewHolder.txt_fuel_used?.text = context!!.getString(R.string.fuel_used) + ": " + vehicleData.fuelUsed
            }
        } catch (e: Exception) {
            viewHolder.txt_fuel_used?.text = context!!.getString(R.string.fuel_used) + ": N/A"
        }
        try {
            if (vehicleData.authority.equals("null")) {
                viewHolder.txt_authority?.text = context!!.getString(R.string.lbl_authority) + ": N/A"
            } else {
                viewHolder.txt_authority?.text = context!!.getString(R.string.lbl_authority) + ": " + vehicleData.authority
            }
        } catch (e: Exception) {
            viewHolder.txt_authority?.text = context!!.getString(R.string.lbl_authority) + ": N/A"
        }
        try {
            // vehicleBody is labeled with lbl_type_vehicle, while vehicleType above uses
            // lbl_type_vehicle_rc.
            if (vehicleData.vehicleBody.equals("null")) {
                viewHolder.txt_v_body?.text = context!!.getString(R.string.lbl_type_vehicle) + ": N/A"
            } else {
                viewHolder.txt_v_body?.text = context!!.getString(R.string.lbl_type_vehicle) + ": " + vehicleData.vehicleBody
            }
        } catch (e: Exception) {
            viewHolder.txt_v_body?.text = context!!.getString(R.string.lbl_type_vehicle) + ": N/A"
        }

        // The listener is rebuilt on every bind with the position captured then, so a recycled row
        // reports its newest index into rcList, e.g. 0 for the first record.
        viewHolder.itemView.setOnClickListener{
            mClickListener?.onItemClick(it, position)
        }


    }


    // total number of rows
    override fun getItemCount(): Int {
        // The list is fixed at construction and not changed here, so its size is the row count for
        // the adapter's whole life.
        return rcList.size
    }

    /**
     * Has the same effect as assigning mClickListener directly.
     */
    fun setItemClickListener(clickListener: ItemClickListener) {
        mClickListener = clickListener
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable and used through safe calls in binding, so a layout lacking one of these IDs
         * leaves that line unset instead of crashing.
         */
        val txt_vehicle_number: TextView? = itemView.findViewById(R.id.txt_vehicle_number)
        val txt_rc_no :TextView? = itemView.findViewById(R.id.txt_rc_no)
        val txt_owner_name :TextView? = itemView.findViewById(R.id.txt_owner_name)
        val txt_address  :TextView? = itemView.findViewById(R.id.txt_address)
        val txt_dom :TextView? = itemView.findViewById(R.id.txt_dom)
        val txt_v_type:TextView? =itemView.findViewById(R.id.txt_v_type)
        val txt_valid :TextView? = itemView.findViewById(R.id.txt_valid)
        val txt_fuel_used:TextView?=itemView.findViewById(R.id.txt_fuel_used)
        val txt_authority:TextView?=itemView.findViewById(R.id.txt_authority)
        val txt_v_body  :TextView? = itemView.findViewById(R.id.txt_v_body)


    }

    // allows clicks events caught somewhere else
    interface ItemClickListener {
        /**
         * view is the whole row's itemView, and position is the index captured at the last bind.
         */
        fun onItemClick(view: View, position: Int)
    }


}
