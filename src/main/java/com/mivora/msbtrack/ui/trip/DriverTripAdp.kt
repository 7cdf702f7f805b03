/*
 * Shows the driver's trips as RecyclerView rows and highlights the row whose ID equals the
 * selected trip ID stored in SessionModel. Tapping a different row stores its ID in the session
 * and redraws every row, which moves the highlight. The highlight card's color follows the trip
 * status that is also read from the session.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel

class DriverTripAdp(
    private val qrCodeModelML: List<QrCodeModel>,
    private val context: Context?
) : RecyclerView.Adapter<DriverTripHolder>() {

    override fun getItemCount(): Int {
        return qrCodeModelML.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverTripHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DriverTripHolder(inflater, parent)
    }

    /**
     * Both the selected ID and the status are read from the session on each bind, and the click
     * listener compares against the ID captured here.
     */
    override fun onBindViewHolder(holderDriver: DriverTripHolder, position: Int) {
        val modelQR = qrCodeModelML[position]
        holderDriver.bind(modelQR, position, qrCodeModelML.size)
        // The context passed to the constructor must be non-null, or the first bind throws.
        val currentTripId = SessionModel.getTripSelectedID(context!!)
        if (currentTripId == modelQR.tripID) {
            holderDriver.cvSelected!!.visibility = View.VISIBLE
            val status = SessionModel.getTripStatus(context)
            // 0 = running, 1 = standby, 2 = offline
            when (status) {
                0 -> {
                    holderDriver.cvSelected!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_running))
                }
                1 -> {
                    holderDriver.cvSelected!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_standby))
                }
                2 -> {
                    holderDriver.cvSelected!!.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_offline))
                }
            }
        } else {
            // Holders are recycled, so hiding the card explicitly stops an earlier highlight from
            // showing on another trip.
            holderDriver.cvSelected!!.visibility = View.GONE
        }
        holderDriver.itemView.setOnClickListener {
            if (currentTripId != modelQR.tripID) {
                SessionModel.setTripSelectedID(context, modelQR.tripID)
                // Every row is rebound because the previously selected row must also hide its
                // card.
                notifyDataSetChanged()
            }
        }
    }
}
