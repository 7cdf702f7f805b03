/*
 * Declares the callbacks a navigation screen gets on top of BaseView: driver-trip results, setting
 * data, no-ignition vehicle lists and requests to open or close activities.
 */
package com.mivora.msbtrack.ui.navigation

import com.mivora.msbtrack.network.model.NoIgnitionVehicleModel
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.ui.base.BaseView

interface NavigationViewInterface : BaseView {
    fun openMainActivity()
    fun closeActivity()
    fun onErrorDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>)
    fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>)
    fun onSettingData(settingModel: SettingModel?)
    fun getNoIgnitionVehicleList(data: List<NoIgnitionVehicleModel>?)
}
