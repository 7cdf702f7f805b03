/*
 * Forwards the QR code request from the screens to a QRCodeScannerRepository and feeds the
 * repository's LiveData into a LiveDataObserver built around this view model.
 */
package com.mivora.msbtrack.ui.qrcodescanner

import android.app.Application

import com.mivora.msbtrack.network.model.BaseViewModel

import unnamed.LatLngCallback
import unnamed.LiveDataObserver

class QRCodeScannerViewModel(application: Application) : BaseViewModel<QrcodeReportView>(application){
    var qrcodeRepository: QRCodeScannerRepository = QRCodeScannerRepository(application)

    override fun cancelAPICall() {
        TODO("not implemented")
    }

    fun wsQrcodeDetails(map: HashMap<String, Any>) {
        // Each call builds a new repository, so each request gets its own LiveData and observer;
        // observeForever keeps the observer attached without any lifecycle owner.
        QRCodeScannerRepository(getApplication()).callHistory(map).observeForever(LiveDataObserver(11, LatLngCallback(8, this)))
    }
}
