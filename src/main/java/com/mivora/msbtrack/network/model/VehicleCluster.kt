/*
 * Exposes a vehicle's coordinates and display fields as a ClusterItem for map marker clustering.
 */
package com.mivora.msbtrack.network.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class VehicleCluster(
    var lat: Double?,
    var lng: Double?,
    var mTitle: String?,
    var mSnippet: String?,
    var deviceStatus: String?,
    var objectName: String?,
    var index: Int?,
    var rotation: Float?
) : ClusterItem {
    /**
     * Throws if lat or lng is null, so set both before clustering.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat!!, lng!!)
    }
    /**
     * Returns null whatever mTitle or mSnippet hold.
     */
    override fun getTitle(): String? {
        return null
    }
    override fun getSnippet(): String? {
        return null
    }
}
