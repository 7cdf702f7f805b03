/*
 * Binds a fixed list of AdminTripDetail items to AdminTripHolder rows. On each bind the holder
 * fills the row's text. The adapter shows the edit/delete controls only when isEditDelete is 1. It
 * also gives the delete and edit icons an AdminTripClickListener carrying this adapter, the bound
 * trip and a code.
 */
package com.mivora.msbtrack.ui.trip

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.network.model.AdminTripDetail
import com.mivora.msbtrack.network.model.SessionModel
import unnamed.AdminTripClickListener

class AdminTripAdp(
    private val adminTripDetailML: List<AdminTripDetail>,
    val context: Context?,
    val adminTripVM: AdminTripVM?,
    sessionModel: SessionModel,
    val dialog: Dialog?
) :
    RecyclerView.Adapter<AdminTripHolder>() {

    override fun onBindViewHolder(holderDriver: AdminTripHolder, position: Int) {

        val adminTripDetail: AdminTripDetail = adminTripDetailML[position]
        holderDriver.bind(adminTripDetail, position, adminTripDetailML.size)
        // Both branches set visibility on every bind because rows are recycled; setting only
        // VISIBLE would let a reused row keep showing the controls for a trip whose isEditDelete
        // is 0.
        if (adminTripDetail.isEditDelete==1){
            holderDriver.llEditDelete!!.visibility=View.VISIBLE
            holderDriver.vEditDeleteLine!!.visibility=View.VISIBLE
        }
        else{
            holderDriver.llEditDelete!!.visibility=View.GONE
            holderDriver.vEditDeleteLine!!.visibility=View.GONE
        }
        // Listeners are rebuilt on every bind so that a recycled row's icons refer to the trip now
        // shown there; ivDelete passes 0 and ivEdit passes 1.
        holderDriver.ivDelete!!.setOnClickListener(AdminTripClickListener(this, adminTripDetail, 0))
        holderDriver.ivEdit!!.setOnClickListener(AdminTripClickListener(this, adminTripDetail, 1))

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminTripHolder {
        return AdminTripHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int {
        // The count follows the list given at construction, so new data is shown by installing a
        // new adapter, as the fragment does.
        return adminTripDetailML.size
    }


}
