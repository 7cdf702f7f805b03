/*
 * Binds a list of PermitModel records into rows of the raw_permit_master layout, each row showing
 * a vehicle name plus labelled permit fields. onCreateViewHolder inflates the row and captures the
 * parent's Context, which onBindViewHolder then uses to read the label strings. A field equal to
 * the text "null" is shown as "N/A", and any exception while building a line falls back to
 * MiscUtils with the same label and ": N/A". Row clicks go, with their bind-time position, to an
 * optional ItemClickListener set through setItemClickListener.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.PermitModel
import unnamed.MiscUtils

class PermitListAdapter(private val pucList: List<PermitModel>) :
    RecyclerView.Adapter<PermitListAdapter.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder, and the context!! calls in binding rely on it being
     * set by then.
     */
    var context: Context? = null

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private var itemClickListener: ItemClickListener? = null
    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById returns null when an id is absent from the inflated
         * layout; binding uses ?. so a missing view is simply skipped.
         */
        val txt_vehicle_number: TextView?
        val txt_permit_no: TextView?
        val txt_r_no: TextView?
        val txt_owner_name: TextView?
        val txt_permission_auth: TextView?
        val txt_in_charge: TextView?
        val txt_valid: TextView?
        val txt_fees: TextView?

        init {
            txt_vehicle_number = itemView.findViewById<TextView>(R.id.txt_vehicle_number)
            txt_permit_no = itemView.findViewById<TextView>(R.id.txt_permit_no)
            txt_r_no = itemView.findViewById<TextView>(R.id.txt_r_no)
            txt_owner_name = itemView.findViewById<TextView>(R.id.txt_owner_name)
            txt_permission_auth = itemView.findViewById<TextView>(R.id.txt_permission_auth)
            txt_in_charge = itemView.findViewById<TextView>(R.id.txt_in_charge)
            txt_valid = itemView.findViewById<TextView>(R.id.txt_valid)
            txt_fees = itemView.findViewById<TextView>(R.id.txt_fees)

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for its layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.raw_permit_master, parent, false)
        context = parent.context
        return ViewHolder(v)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.txt_vehicle_number?.text=pucList[position].vehicleName
        try {
            // The check compares against the four-letter text "null", so a permitNo of "null"
            // prints the label followed by ": N/A" instead of that text.
            if (pucList[position].permitNo.equals("null")) {
                viewHolder.txt_permit_no?.text = context!!.getString(R.string.lbl_permit_no)+": " + "N/A"
            } else {
                viewHolder.txt_permit_no?.text = context!!.getString(R.string.lbl_permit_no)+": " + pucList?.get(position)!!.permitNo
            }
        } catch (e: Exception) {
            // Reached when anything in the try throws, for example a null context; MiscUtils gets
            // a fresh StringBuilder, the label resource, the ": N/A" suffix and the view.
            viewHolder.txt_permit_no?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_permit_no,(StringBuilder()),": " + "N/A", it) }
        }
        try {
            // Same pattern as the permit number: the text "null" becomes "N/A", and an exception
            // falls back to MiscUtils.
            if (pucList[position].receiptNo.equals("null")) {
                viewHolder.txt_r_no?.text = context!!.getString(R.string.lbl_receipt_no)+": " + "N/A"
            } else {
                viewHolder.txt_r_no?.text =context!!.getString(R.string.lbl_receipt_no)+": " +  pucList?.get(position)!!.receiptNo
            }
        } catch (e: Exception) {
            viewHolder.txt_r_no?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_receipt_no,(StringBuilder()),": " + "N/A", it) }
        }
        try {
            if (pucList[position].ownerName.equals("null")) {
                viewHolder.txt_owner_name?.text = context!!.getString(R.string.lbl_owner_name)+": " + "N/A"
            } else {
                viewHolder.txt_owner_name?.text = context!!.getString(R.string.lbl_owner_name)+": " + pucList?.get(position)!!.ownerName
            }
        } catch (e: Exception) {
            viewHolder.txt_owner_name?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_owner_name,(StringBuilder()),": " + "N/A", it) }
        }
        try {
            if (pucList[position].permissionAuthority.equals("null")) {
                viewHolder.txt_permission_auth?.text = context!!.getString(R.string.lbl_permition_authority)+": " + "N/A"
            } else {
                viewHolder.txt_permission_auth?.text =context!!.getString(R.string.lbl_permition_authority)+": " +  pucList?.get(position)!!.permissionAuthority
            }
        } catch (e: Exception) {
            viewHolder.txt_permission_auth?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_permition_authority,(StringBuilder()),": " + "N/A", it) }
        }
        try {
            if (pucList[position].incharge.equals("null")) {
                viewHolder.txt_in_charge?.text = context!!.getString(R.string.lbl_incharge)+": " + "N/A"
            } else {
                viewHolder.txt_in_charge?.text = context!!.getString(R.string.lbl_incharge)+": " + pucList?.get(position)!!.incharge
            }
        } catch (e: Exception) {
            viewHolder.txt_in_charge?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_incharge,(StringBuilder()),": " + "N/A", it) }
        }
        try {
            if (pucList[position].validUpTo.equals("null")) {
                viewHolder.txt_valid?.text = context!!.getString(R.string.lbl_valid_upto)+": " + "N/A"
            } else {
                viewHolder.txt_valid?.text =context!!.getString(R.string.lbl_valid_upto)+": " +   pucList?.get(position)!!.validUpTo
            }
        } catch (e: Exception) {
            viewHolder.txt_valid?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_valid_upto,(StringBuilder()),": " + "N/A", it) }
        }

        try {
            // Only the amount line adds a currency prefix, the rupee sign U+20B9, for example the
            // label followed by ": ₹500" for an amount of "500".
            if (pucList[position].amount.equals("null")) {
                viewHolder.txt_fees?.text = context!!.getString(R.string.lbl_amount) + ": " + "N/A"
            } else {
                viewHolder.txt_fees?.text =
                    context!!.getString(R.string.lbl_amount) + ": " + "\u20B9"+pucList?.get(position)!!.amount
            }
        } catch (e: Exception) {
            viewHolder.txt_fees?.let { MiscUtils.appendStringResAndSetText(context, R.string.lbl_amount,
                (StringBuilder()), ": " + "N/A", it) }
        }

        // The listener is read when the click happens, so one set after binding still receives
        // clicks; the position passed is the one captured at bind time.
        viewHolder.itemView.setOnClickListener({ v ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(v, position)
            }
        })
    }



    /**
     * An empty list gives zero rows; there is no placeholder row.
     */
    override fun getItemCount(): Int {
        return pucList.size
    }

    /**
     * Called with the clicked row view and its bind-time adapter position.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }


}
