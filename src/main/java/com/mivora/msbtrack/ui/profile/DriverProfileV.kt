/*
 * Callbacks through which DriverProfileVM reports profile results, messages and loader state to
 * its screen.
 */
package com.mivora.msbtrack.ui.profile

import com.mivora.msbtrack.network.model.DriverProfileModel
import com.mivora.msbtrack.ui.base.BaseView

interface DriverProfileV : BaseView {

    fun onValidationError(error: String)
    fun fillProfileData(driverProfileModel: DriverProfileModel)
    fun getBirthDate(dob: String)
    fun hideLoader()

}
