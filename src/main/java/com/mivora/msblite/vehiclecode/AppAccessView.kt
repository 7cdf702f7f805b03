/*
 * Declares the callbacks AccessAppViewModel uses to report vehicle results, token expiry and
 * refresh outcomes to AccessAppActivity.
 */
package com.mivora.msblite.vehiclecode

import com.mivora.msbtrack.network.model.AccessModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.ui.base.BaseView

interface AppAccessView : BaseView {

    fun onVehicleDetails(vehicles: MutableList<AccessModel>?)

    fun onSuccessAccessToken(accessModel: AccessModel?)

    fun onTokenExpired()

    fun onRefreshToken(msbLiteUserModel: MsbLiteUserModel?)

    fun onMobileVerification()

    fun openLiveTracking(accessModel: AccessModel?)

    /**
     * Raised when only one code is filled in, so the view decides whether to send anyway.
     */
    fun showConfirmation(message: String)

}
