/*
 * Defines the callbacks through which the QR scanner view model reports trip lookup results and
 * navigation back to its screen.
 */
package com.mivora.msbtrack.ui.qrcodescanner

import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.ui.base.BaseView

interface QrcodeReportView: BaseView {
    fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>)
    fun onErrorDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>)
    fun openMainActivity()
}
