/*
 * Starts both geofence loads on the live tracking view model: first the plain geofence request,
 * then the Traccar request. The Traccar request carries a Basic authorization header built from
 * the session's web socket username and password.
 */
package com.mivora.msbtrack.ui.geofence

import android.util.Base64

import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.navigation.LiveTrackingViewModel

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class GeoFenceMethod(val sessionModel: SessionModel?) {

    fun callGeoFenceApis(liveTrackingViewModel: LiveTrackingViewModel) {
        liveTrackingViewModel.getAllGeoFenceAPI()

        //Traccar
        var logDataAuth = ByteArray(0)
        try {
            val webSocketAuthString = "" + sessionModel?.webSocketUsername + ":" +
                    sessionModel?.webSocketPassword
            logDataAuth = webSocketAuthString.toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The credentials are joined as username:password and Base64 encoded with NO_WRAP, which
        // keeps the header value on one line; a null session or field becomes the text null in
        // that position.
        liveTrackingViewModel.getTraccarGeoFencesAPI(
            "Basic " + Base64.encodeToString(logDataAuth, Base64.NO_WRAP)
        )
    }
}
