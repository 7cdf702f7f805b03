/*
 * Draws vehicle items on a Google Map through the clustering library's default renderer. Each
 * single-vehicle marker gets its icon from CommonMethods.getVehicleIcon and its index as the
 * snippet. Each cluster marker gets the descriptor from getDescriptorForCluster. When a vehicle
 * that is already drawn changes, onClusterItemUpdated changes the existing marker in place rather
 * than building a new one.
 */
package com.mivora.msbtrack.ui.navigation

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.model.VehicleCluster

class CustomClusterRenderer(val context: Context?, map: GoogleMap?, clusterManager: ClusterManager<VehicleCluster>?) :
    DefaultClusterRenderer<VehicleCluster>(context, map, clusterManager) {

    private val logTag = "CustomClusterRenderer"

    override fun onBeforeClusterItemRendered(
        item: VehicleCluster,
        markerOptions: MarkerOptions
    ) {
        Log.e(logTag, "onBeforeClusterItemRendered: ")
        val markerIcon = CommonMethods().getVehicleIcon(context, item)
        // The item's index is stored as the marker's snippet text, so code holding only the Marker
        // can read it back as a string.
        markerOptions.snippet(item.index.toString())
        markerOptions.icon(markerIcon)
        // The base method runs last, after this method has already set the snippet and icon.
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onClusterItemRendered(clusterItem: VehicleCluster, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
    }

    override fun onClusterItemUpdated(
        item: VehicleCluster,
        marker: Marker
    ) {
        Log.e(logTag, "onClusterItemUpdated: rotation: ${item.rotation}")
        // Refresh the cached marker with the item's current position, heading and icon
        marker.position = item.getPosition()
        // A null rotation resets the marker to 0f rather than keeping the previous heading.
        marker.rotation = item.rotation ?: 0f
        // The icon is computed again on every update, so a changed item state gets a matching
        // icon.
        marker.setIcon(CommonMethods().getVehicleIcon(context, item))
        super.onClusterItemUpdated(item, marker)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<VehicleCluster>,
        markerOptions: MarkerOptions
    ) {
        // Unlike the other overrides, this one does not call the base method, so the cluster icon
        // comes only from getDescriptorForCluster(cluster).
        markerOptions.icon(getDescriptorForCluster(cluster))
    }

    override fun onClusterUpdated(cluster: Cluster<VehicleCluster>, marker: Marker) {
        super.onClusterUpdated(cluster, marker)
        Log.e(logTag, "onClusterUpdated: ")
    }
}
