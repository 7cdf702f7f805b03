/*
 * Callbacks that RC_ViewModel invokes on its screen: map navigation, RC book list delivery and a
 * no-data notice.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC

import com.mivora.msbtrack.network.model.RcBookModel
import com.mivora.msbtrack.ui.base.BaseView

interface RC_View : BaseView{
    fun openMapFragment()
    fun onRCBookListData(vehicleList:List<RcBookModel>?)
    fun NoDataAvailable()
}
