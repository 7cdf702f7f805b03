/*
 * Binds each PUC record in the list to a raw_puc_master row: vehicle name, PUC_C_NO, service
 * center, VALID_UPTO and DOM, with N/A shown for missing values. onCreateViewHolder inflates a row
 * and records its context. ViewHolder caches the row's views. onBindViewHolder fills those views
 * and attaches PucItemClickListener objects, each carrying the adapter, the record and a button
 * code. The list, model and activity are fixed at construction.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.PUCDetailModel
import com.mivora.msbtrack.network.model.PUCModel
import com.mivora.msbtrack.util.AppConstants

import unnamed.PucItemClickListener

class PUCListAdapter(
    private val pucList: List<PUCDetailModel>,
    val pucModel: PUCModel,
    val pucMasterActivity: PucMasterActivity
) : RecyclerView.Adapter<PUCListAdapter.ViewHolder>() {

    /**
     * The value stays null until the first onCreateViewHolder call sets it from the parent view.
     */
    var context: Context? = null

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        var itemList = pucList[position]

        viewHolder.txtVehicleNo.text = itemList.VEHICLE_NAME


        try {
            // A null value makes !! throw, and the catch turns that into N/A. So null, a blank
            // value such as "  ", and the text "null" in any letter case, such as "NULL", all show
            // N/A.
            if (itemList.PUC_C_NO!!.isBlank() || itemList.PUC_C_NO!!.isEmpty()  || itemList.PUC_C_NO!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) == "null") {
                viewHolder.txtPucNo.text = "N/A"
            } else {

                viewHolder.txtPucNo.text = "" + itemList.PUC_C_NO
            }
        } catch (e: Exception) {
            viewHolder.txtPucNo.text = "N/A"
        }

        try {
            // The service center name goes into txtMakeModel and follows the same N/A rule.
            if (itemList.SERVICE_CENTER_NAME!!.isBlank() || itemList.SERVICE_CENTER_NAME!!.isEmpty()  || itemList.SERVICE_CENTER_NAME!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) == "null") {
                viewHolder.txtMakeModel.text = "N/A"
            } else {

                viewHolder.txtMakeModel.text = "" + itemList.SERVICE_CENTER_NAME
            }
        } catch (e: Exception) {
            viewHolder.txtMakeModel.text = "N/A"
        }

        try {
            // VALID_UPTO here and DOM below follow the same N/A rule; any other value is shown as
            // given.
            if (itemList.VALID_UPTO!!.isBlank() || itemList.VALID_UPTO!!.isEmpty()  || itemList.VALID_UPTO!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) == "null") {

                viewHolder.txtValidUpTo.text = "N/A"
            } else {

                viewHolder.txtValidUpTo.text = "" + itemList.VALID_UPTO
            }
        } catch (e: Exception) {
            viewHolder.txtValidUpTo.text = "N/A"
        }


        try {
            if (itemList.DOM!!.isBlank() || itemList.DOM!!.isEmpty()  || itemList.DOM!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) == "null") {

                viewHolder.txtDom.text = "N/A"
            } else {
                viewHolder.txtDom.text = "" + itemList.DOM
            }
        } catch (e: Exception) {
            viewHolder.txtDom.text = "N/A"
        }




        // Only records with a nonzero PUC_ID show the upload button. Both branches set visibility,
        // so a recycled row never keeps the previous record's state.
        if(itemList.PUC_ID != 0){
            viewHolder.imgUploadImage.visibility = View.VISIBLE

        }
        else{
            viewHolder.imgUploadImage.visibility = View.GONE
        }

        // The tag records the adapter position at bind time.
        viewHolder.imgViewEdit.tag = position
        // The edit button's listener gets code 0 and the upload button's gets 1; both carry this
        // adapter and the same record.
        viewHolder.imgViewEdit.setOnClickListener(
            PucItemClickListener(this, itemList, 0)
        )

        viewHolder.imgUploadImage.setOnClickListener(
            PucItemClickListener(
                this,
                itemList,
                1
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot false, because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_puc_master, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return pucList.size
    }

    /**
     * Each row's views are looked up once here, so binding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val txtVehicleNo: TextView = itemView.findViewById(R.id.txtVehicleNo)
        val txtPucNo: TextView = itemView.findViewById(R.id.txtPucNo)
        val txtMakeModel: TextView = itemView.findViewById(R.id.txtMakeModel)
        val txtDom: TextView = itemView.findViewById(R.id.txtDom)
        val txtValidUpTo: TextView = itemView.findViewById(R.id.txtValidUpTo)

        val imgUploadImage: ImageView = itemView.findViewById(R.id.imgUploadImage)
        val imgViewEdit: ImageView = itemView.findViewById(R.id.imgViewEdit)


    }
}
