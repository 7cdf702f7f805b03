/*
 * Callbacks the fitness screen implements: vehicle-list data, which may be null, a no-data signal,
 * and opening a map.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness

import com.mivora.msbtrack.network.model.FitnessModel
import com.mivora.msbtrack.ui.base.BaseView

interface Fitness_View : BaseView {
    fun onVehicleListData(fitnessModel: FitnessModel?)

    fun NoDataAvailable()

    fun openMapFragment()

}
