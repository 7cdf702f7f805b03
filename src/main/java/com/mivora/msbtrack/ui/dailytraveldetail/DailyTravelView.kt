/*
 * Screen contract that receives the vehicle list once the device request succeeds.
 */
package com.mivora.msbtrack.ui.dailytraveldetail

import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.ui.base.BaseView

interface DailyTravelView : BaseView {
    fun setDataInView(dailyTravelModels: MutableList<DailyTravelModel>)
}
