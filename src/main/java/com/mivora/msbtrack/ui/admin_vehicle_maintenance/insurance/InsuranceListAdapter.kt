/*
 * Renders a list of insurance records as RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the row layout and stores the parent's Context. onBindViewHolder
 * then uses that Context to put a label string in front of each field. Each field is filled on its
 * own and falls back to a label plus "N/A" text. A tap on a row is passed, with its position, to
 * the listener given through setItemClickListener.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.InsuranceModel

/**
 * The list passed in is the only data source, and getItemCount and binding index it directly. Any
 * change to its contents needs a matching notify call before it shows on screen.
 */
class InsuranceListAdapter(
    private val insuranceList: List<InsuranceModel>
) : RecyclerView.Adapter<InsuranceListAdapter.ViewHolder>() {

    /**
     * setItemClickListener must run before any row is tapped, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: ItemClickListener
    /**
     * Null until the first onCreateViewHolder. onBindViewHolder dereferences it with !!, which
     * relies on RecyclerView always creating a holder before it binds one.
     */
    var context: Context? = null

    /**
     * Each field follows the same pattern: text equal to "null" shows the label with "N/A", and
     * any exception while building the text falls back to that same N/A text. The fields differ
     * only in whether a colon separates the label from the value.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The vehicle number is shown bare, with no label and no "null" check.
        viewHolder.txt_vehicle_number?.text = insuranceList[position].vehiclenumber

        // Policy number "P123" is shown as the label followed directly by "P123", with nothing in
        // between.
        try {
            if (insuranceList[position].POLICY_NO.equals("null")) {
                viewHolder.txt_policy_no?.text = context!!.getString(R.string.lbl_policy_no) + "N/A"
            } else {
                viewHolder.txt_policy_no?.text =
                    context!!.getString(R.string.lbl_policy_no) + insuranceList[position].POLICY_NO
            }
        } catch (e: Exception) {
            viewHolder.txt_policy_no?.text = context!!.getString(R.string.lbl_policy_no) + "N/A"
        }

        try {
            if (insuranceList[position].INSURANCE_COMPANY.equals("null")) {
                viewHolder.txt_comapny_name?.text = context!!.getString(R.string.insurance_company) + "N/A"
            } else {
                // Unlike the other fields, a present company name is shown without its label; only
                // the N/A text carries the label.
                viewHolder.txt_comapny_name?.text = insuranceList[position].INSURANCE_COMPANY
            }
        } catch (e: Exception) {
            viewHolder.txt_comapny_name?.text = context!!.getString(R.string.insurance_company) + "N/A"
        }

        try {
            if (insuranceList[position].ENGINE_NO.equals("null")) {
                viewHolder.txt_engine_no?.text = context!!.getString(R.string.lbl_engine_no) + "N/A"
            } else {
                viewHolder.txt_engine_no?.text =
                    context!!.getString(R.string.lbl_engine_no) + insuranceList[position].ENGINE_NO
            }
        } catch (e: Exception) {
            viewHolder.txt_engine_no?.text = context!!.getString(R.string.lbl_engine_no) + "N/A"
        }

        try {
            // Chassis, DOM, fuel, validity and seating capacity put ":" between label and value.
            // For example, "XYZ" becomes the label plus ":XYZ", and "null" becomes the label plus
            // ":N/A".
            if (insuranceList[position].CHASIS_NO.equals("null")) {
                viewHolder.txt_chasis_no?.text = context!!.getString(R.string.lbl_Chasis_no) + ":N/A"
            } else {
                viewHolder.txt_chasis_no?.text =
                    context!!.getString(R.string.lbl_Chasis_no) + ":" + insuranceList[position].CHASIS_NO
            }
        } catch (e: Exception) {
            viewHolder.txt_chasis_no?.text = context!!.getString(R.string.lbl_Chasis_no) + ":N/A"
        }

        try {
            if (insuranceList[position].DOM.equals("null")) {
                viewHolder.txt_dom?.text = context!!.getString(R.string.lbl_dom) + ":N/A"
            } else {
                viewHolder.txt_dom?.text =
                    context!!.getString(R.string.lbl_dom) + ":" + insuranceList[position].DOM

            }
        } catch (e: Exception) {
            viewHolder.txt_dom?.text = context!!.getString(R.string.lbl_dom) + ":N/A"
        }

        try {
            if (insuranceList[position].FUEL.equals("null")) {
                viewHolder.txt_fuel?.text = context!!.getString(R.string.lbl_puc_fuel) + ":N/A"
            } else {
                viewHolder.txt_fuel?.text =
                    context!!.getString(R.string.lbl_puc_fuel) + ":" + insuranceList[position].FUEL
            }
        } catch (e: Exception) {
            viewHolder.txt_fuel?.text = context!!.getString(R.string.lbl_puc_fuel) + ":N/A"
        }

        try {
            if (insuranceList[position].VALID_UPTO.equals("null")) {
                viewHolder.txt_valid?.text =
                    context!!.getString(R.string.lbl_valid_upto) + ":N/A"
            } else {
                viewHolder.txt_valid?.text =
                    context!!.getString(R.string.lbl_valid_upto) + ":" + insuranceList[position].VALID_UPTO

            }
        } catch (e: Exception) {
            viewHolder.txt_valid?.text = context!!.getString(R.string.lbl_valid_upto) + ":N/A"

        }

        try {
            // CC and the fields after it join label and value with no separator, as the policy and
            // engine numbers do.
            if (insuranceList[position].CC.equals("null")) {
                viewHolder.txt_cc?.text = context!!.getString(R.string.lbl_cc) + "N/A"
            } else {
                viewHolder.txt_cc?.text = context!!.getString(R.string.lbl_cc) + insuranceList[position].CC
            }
        } catch (e: Exception) {
            viewHolder.txt_cc?.text = context!!.getString(R.string.lbl_cc) + "N/A"
        }

        try {
            if (insuranceList[position].SEATING_CAPACITY.equals("null")) {
                viewHolder.txt_seating_capacity?.text =
                    context!!.getString(R.string.lbl_capacity) + ":N/A"
            } else {
                viewHolder.txt_seating_capacity?.text =
                    context!!.getString(R.string.lbl_capacity) + ":" + insuranceList[position].SEATING_CAPACITY

            }
        } catch (e: Exception) {
            viewHolder.txt_seating_capacity?.text = context!!.getString(R.string.lbl_capacity) + ":N/A"

        }

        try {
            if (insuranceList[position].INSURED_DECLARED_VALUE.equals("null")) {
                viewHolder.txt_insure_value?.text = context!!.getString(R.string.lbl_declred_value) + "N/A"
            } else {
                viewHolder.txt_insure_value?.text =
                    context!!.getString(R.string.lbl_declred_value) + insuranceList[position].INSURED_DECLARED_VALUE
            }
        } catch (e: Exception) {
            viewHolder.txt_insure_value?.text = context!!.getString(R.string.lbl_declred_value) + "N/A"
        }

        try {
            if (insuranceList[position].TOTAL_INSURED.equals("null")) {
                viewHolder.txt_total?.text = context!!.getString(R.string.total_assured) + "N/A"
            } else {
                viewHolder.txt_total?.text =
                    context!!.getString(R.string.total_assured) + insuranceList[position].TOTAL_INSURED
            }
        } catch (e: Exception) {
            viewHolder.txt_total?.text = context!!.getString(R.string.total_assured) + "N/A"
        }

        try {
            if (insuranceList[position].AGENT_NAME.equals("null")) {
                viewHolder.txt_agent_name?.text = context!!.getString(R.string.agent_name) + "N/A"
            } else {
                viewHolder.txt_agent_name?.text =
                    context!!.getString(R.string.agent_name) + insuranceList[position].AGENT_NAME
            }
        } catch (e: Exception) {
            viewHolder.txt_agent_name?.text = context!!.getString(R.string.agent_name) + "N/A"
        }

        try {
            if (insuranceList[position].AGENT_CONTACT_NO.equals("null")) {
                viewHolder.txt_agent_no?.text = context!!.getString(R.string.agent_no) + "N/A"
            } else {
                viewHolder.txt_agent_no?.text =
                    context!!.getString(R.string.agent_no) + insuranceList[position].AGENT_CONTACT_NO
            }
        } catch (e: Exception) {
            viewHolder.txt_agent_no?.text = context!!.getString(R.string.agent_no) + "N/A"
        }

        // The position is captured at bind time, so the listener receives the position the row had
        // when it was last bound.
        viewHolder.itemView.setOnClickListener { view ->
            itemClickListener.onItemClick(
                view, position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.raw_insurance_master,
            parent,
            false
        )
        // Overwritten on every holder creation. Every holder is created under the same parent
        // RecyclerView, so the stored Context stays the same.
        context = parent.context;
        return ViewHolder(v)
    }
        override fun getItemCount(): Int {
            return insuranceList.size
        }

    fun setItemClickListener(clickListener: ItemClickListener) {
            this.itemClickListener = clickListener
        }

    /**
     * Looks up each view once per holder. The fields are nullable, so an id missing from the
     * layout leaves the field null and the ?. calls in binding skip it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txt_vehicle_number: TextView? = itemView.findViewById(R.id.txt_vehicle_number)
        val txt_policy_no: TextView? = itemView.findViewById(R.id.txt_policy_no)
        val txt_comapny_name: TextView? = itemView.findViewById(R.id.txt_comapny_name)
        val txt_engine_no: TextView? = itemView.findViewById(R.id.txt_engine_no)
        val txt_chasis_no: TextView? = itemView.findViewById(R.id.txt_chasis_no)
        val txt_dom: TextView? = itemView.findViewById(R.id.txt_dom)
        val txt_fuel: TextView? = itemView.findViewById(R.id.txt_fuel)
        val txt_valid: TextView? = itemView.findViewById(R.id.txt_valid)
        val txt_cc: TextView? = itemView.findViewById(R.id.txt_cc)
        val txt_seating_capacity: TextView? = itemView.findViewById(R.id.txt_seating_capacity)
        val txt_insure_value: TextView? = itemView.findViewById(R.id.txt_insure_value)
        val txt_total: TextView? = itemView.findViewById(R.id.txt_total)
        val txt_agent_name: TextView? = itemView.findViewById(R.id.txt_agent_name)
        val txt_agent_no: TextView? = itemView.findViewById(R.id.txt_agent_no)

    }

    /**
     * Implemented by the host screen to receive row taps.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
