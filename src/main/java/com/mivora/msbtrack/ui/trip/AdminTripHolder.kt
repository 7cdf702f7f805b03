/*
 * Holds the views of one admin trip row, inflated from admin_trip_adp_holder without attaching it
 * to the parent, since RecyclerView attaches rows itself. The views are looked up once in init.
 * bind writes the four text fields. The adapter sets edit/delete visibility and click listeners
 * directly through the public view fields.
 */
package com.mivora.msbtrack.ui.trip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.AdminTripDetail

class AdminTripHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.admin_trip_adp_holder, parent, false)
) {
    var tvTripId: TextView? = null
    var tvTripName: TextView? = null
    var tvStartPoint: TextView? = null
    var tvEndPoint: TextView? = null
    var ivDelete: ImageView? = null
    var ivEdit: ImageView? = null
    var llEditDelete: LinearLayout? = null
    var vEditDeleteLine: View? = null

    /**
     * The lookups run once per holder rather than per bind; a field stays null if the layout lacks
     * that id, and bind's safe calls then skip that text.
     */
    init {
        tvTripId = itemView.findViewById(R.id.tvTripId)
        tvTripName = itemView.findViewById(R.id.tvTripName)
        tvStartPoint = itemView.findViewById(R.id.tvStartPoint)
        tvEndPoint = itemView.findViewById(R.id.tvEndPoint)
        ivDelete = itemView.findViewById(R.id.ivDelete)
        ivEdit = itemView.findViewById(R.id.ivEdit)
        llEditDelete = itemView.findViewById(R.id.llEditDelete)
        vEditDeleteLine = itemView.findViewById(R.id.vEditDeleteLine)

    }

    /**
     * tripID is converted with toString, while the other three fields are assigned as they are;
     * for example a tripID of 42 shows as "42".
     */
    fun bind(adminTripDetail: AdminTripDetail, position: Int, size: Int) {
        tvTripId?.text = adminTripDetail.tripID.toString()
        tvTripName?.text = adminTripDetail.tripName
        tvStartPoint?.text = adminTripDetail.startPoint
        tvEndPoint?.text = adminTripDetail.endPoint
    }
}
