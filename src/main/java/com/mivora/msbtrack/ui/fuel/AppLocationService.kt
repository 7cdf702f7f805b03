/*
 * Wraps the system LocationManager, which is taken from the given context at construction, to
 * return a provider's last known location on demand. getLocation registers this object for
 * updates, reads the cached location and then unregisters it; the listener callbacks do nothing.
 */
package com.mivora.msbtrack.ui.fuel

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

@SuppressLint("Registered")
open class AppLocationService(context: Context) : Service(), LocationListener {
   var locationManager: LocationManager?=null
    internal var location: Location? = null
    private val minTime: Long
    private val minDistance: Long // 10 meters
    @SuppressLint("MissingPermission")
    fun getLocation(provider: String): Location? {
        // A disabled provider returns null.
        if ( locationManager!!.isProviderEnabled(provider)) {
            locationManager!!.requestLocationUpdates(provider, minTime, minDistance.toFloat(), this)
            if ( locationManager != null) {
                // The cached location may be null if the provider has none yet; updates are
                // removed right away, so the listener stays registered only within this call.
                location =  locationManager!!.getLastKnownLocation(provider)
                locationManager!!.removeUpdates(this)
                return location
            }
        }
        return null
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onLocationChanged(location: Location) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    init {
         locationManager  = context
            .getSystemService(LOCATION_SERVICE) as LocationManager?
        minTime = 1000 * 60 * 2 // 2 minutes
        minDistance = 10 // 10 meters
    }
}
