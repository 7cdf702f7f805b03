/*
 * Callbacks a fuel screen implements to receive save results and dropdown data.
 */
package com.mivora.msbtrack.ui.fuel

import com.mivora.msbtrack.network.model.FuelDropDownM
import com.mivora.msbtrack.ui.base.BaseView

interface FuelView : BaseView {
    fun success(successData: Int?, successMsg: String?)
    fun fillFuelData( fuelTypeModel: FuelDropDownM?)
}
