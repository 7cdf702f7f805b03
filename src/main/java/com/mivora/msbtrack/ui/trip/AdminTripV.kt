package com.mivora.msbtrack.ui.trip

import com.mivora.msbtrack.network.model.AdminTripDetail
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Callbacks of the admin trip list for AdminTripVM: the day's trips and the outcome of a delete.
 */
interface AdminTripV : BaseView {
    fun onDeleteTrip(msg: String?)
    fun onDeleteTripError(error: String?)
    fun onTripList(adminTripDetailML: List<AdminTripDetail>?)
    fun onTripListError(error: String?)
}
