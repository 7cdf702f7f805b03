/*
 * Holds the views of one trip row inflated from trip_adp_holder and fills its four text fields
 * from a QrCodeModel, while the adapter alone shows, hides and colors cvSelected.
 */
package com.mivora.msbtrack.ui.trip

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.QrCodeModel

class DriverTripHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.trip_adp_holder, parent, false)) {

    var tvTripId: TextView? = itemView.findViewById(R.id.tvTripId)
    var tvTripName: TextView? = itemView.findViewById(R.id.tvTripName)
    var tvStartPoint: TextView? = itemView.findViewById(R.id.tvStartPoint)
    var tvEndPoint: TextView? = itemView.findViewById(R.id.tvEndPoint)
    var cvSelected: CardView? = itemView.findViewById(R.id.cvSelected)

    fun bind(qrCodeModel: QrCodeModel, position: Int, size: Int) {
        tvTripId?.text = qrCodeModel.tripID.toString()
        tvTripName?.text = qrCodeModel.tripName
        // The start address is entry 0 and the end address entry 1 of stopPointResultML. A null
        // list leaves both texts null, but a non-null list must have at least two entries, or get
        // throws.
        tvStartPoint?.text = qrCodeModel.stopPointResultML?.get(0)?.stopAddress
        tvEndPoint?.text = qrCodeModel.stopPointResultML?.get(1)?.stopAddress
    }

}
