/*
 * Shows a list of fitness detail records, one row per record, using the raw_fitness_master layout,
 * and sends row actions back to FitnessMasterActivity. onCreateViewHolder inflates a row and
 * records the parent's context. ViewHolder looks up the row's text and image views once.
 * onBindViewHolder fills five text fields through the same "N/A" guard and shows the upload icon
 * only for records with a nonzero FITNESS_ID. It then wires the edit and upload icons to the
 * activity with the bound item. The list is kept by reference, so getItemCount follows its current
 * size.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.FitnessDetailModel
import com.mivora.msbtrack.network.model.FitnessModel
import com.mivora.msbtrack.util.AppConstants

class FitnessListAdapter(
    productList: List<FitnessDetailModel>,
    fitnessModel: FitnessModel,
    actPucMasterActivity: FitnessMasterActivity
) :
    RecyclerView.Adapter<FitnessListAdapter.ViewHolder>() {
    private val items: List<FitnessDetailModel>
    private val activity: FitnessMasterActivity
    private val fitnessModel: FitnessModel
    /**
     * Null until the first row is created; then it holds the parent's context.
     */
    var context: Context? = null

    init {
        items = productList
        this.fitnessModel = fitnessModel
        activity = actPucMasterActivity
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtVehicleNo: TextView
        val txtChassisNo: TextView
        val txtDom: TextView
        val txtValidUpTo: TextView
        val txtAuthority: TextView
        val txtTypeOfBody: TextView

        val imgUploadImage: ImageView
        val imgViewEdit: ImageView

        init {
            txtVehicleNo = view.findViewById(R.id.txtVehicleNo)
            txtChassisNo = view.findViewById(R.id.txtChassisNo)
            txtDom = view.findViewById(R.id.txtDom)
            txtValidUpTo = view.findViewById(R.id.txtValidUpTo)
            txtAuthority = view.findViewById(R.id.txtAuthority)
            txtTypeOfBody = view.findViewById(R.id.txtTypeOfBody)

            imgUploadImage = view.findViewById<ImageView>(R.id.imgUploadImage)
            imgViewEdit = view.findViewById<ImageView>(R.id.imgViewEdit)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Vehicle name is set as is, without the "N/A" guard used for the fields below.
        holder.txtVehicleNo.setText(item.VEHICLE_NAME)

        // Blank values and the literal text "null" are shown as "N/A"
        try {
            // Worked cases: null makes !! throw, and the catch shows "N/A"; "  " fails isNotBlank
            // and shows "N/A"; "NULL" lowercases to "null" and shows "N/A"; "12AB" is shown
            // unchanged.
            if (item.CHASIS_NO!!.isNotBlank() && item.CHASIS_NO!!.length != 0 && item.CHASIS_NO!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) != ("null")
            ) {
                holder.txtChassisNo.setText(item.CHASIS_NO!!)
            } else holder.txtChassisNo.setText("N/A")
        } catch (e: Exception) {
            holder.txtChassisNo.setText("N/A")
        }
        try {
            // Same guard as the chassis number, applied to the authority.
            if (item.AUTHORITY!!.isNotBlank() && item.AUTHORITY!!.length != 0 && item.AUTHORITY!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) != ("null")
            ) {
                holder.txtAuthority.setText(item.AUTHORITY!!)
            } else holder.txtAuthority.setText("N/A")
        } catch (e: Exception) {
            holder.txtAuthority.setText("N/A")
        }
        try {
            // The validity date is shown as the raw string, with no date parsing or formatting.
            if (item.VALID_UPTO!!.isNotBlank() && item.VALID_UPTO!!.length != 0 && item.VALID_UPTO!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) != ("null")
            ) {
                holder.txtValidUpTo.setText(item.VALID_UPTO!!)
            } else holder.txtValidUpTo.setText("N/A")
        } catch (e: Exception) {
            holder.txtValidUpTo.setText("N/A")
        }
        try {
            // Same guard, applied to DOM.
            if (item.DOM!!.isNotBlank() && item.DOM!!.length != 0 && item.DOM!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) != ("null")
            ) {
                holder.txtDom.setText(item.DOM!!)
            } else holder.txtDom.setText("N/A")
        } catch (e: Exception) {
            holder.txtDom.setText("N/A")
        }
        try {
            // Same guard, applied to body type.
            if (item.TYPE_OF_BODY!!.isNotBlank() && item.TYPE_OF_BODY!!.length != 0 && item.TYPE_OF_BODY!!.lowercase(
                    AppConstants.DEFAULT_LOCAL
                ) != ("null")
            ) {
                holder.txtTypeOfBody.setText(item.TYPE_OF_BODY!!)
            } else holder.txtTypeOfBody.setText("N/A")
        } catch (e: Exception) {
            holder.txtTypeOfBody.setText("N/A")
        }


        // Both branches set visibility because holders are recycled; otherwise a row with
        // FITNESS_ID 0 could keep a visible icon from an earlier row.
        if (item.FITNESS_ID != 0) {
            holder.imgUploadImage.visibility = View.VISIBLE
        } else holder.imgUploadImage.visibility = View.GONE

        // The position is stored as a tag, but the listeners below use the captured item, not the
        // tag.
        holder.imgViewEdit.setTag(position)

        // Listeners are set again on each bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.imgViewEdit.setOnClickListener { activity.openEditPucFragment(item) }

        holder.imgUploadImage.setOnClickListener { activity.openUploadImageFragment(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_fitness_master, parent, false)
        // Overwritten each time a holder is created; every row shares the same parent context.
        this.context = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
