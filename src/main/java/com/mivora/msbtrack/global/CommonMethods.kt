/*
 * CommonMethods holds stateless helpers for a vehicle-tracking map and its info windows. Animator
 * listeners keep a VehicleModel's animationRunning flag in step with a ValueAnimator, and one of
 * them also adds a point to a trail polyline when a move finishes. Marker icons come from
 * compareVehicle or getVehicleIcon, which go through getVehicleIconByStatus to
 * bitmapDescriptorFromVector. That last step turns a vector drawable into a bitmap the map can
 * use. The remaining methods request runtime permissions, open the app's settings screen, map a
 * status string to display values, and convert UTC date strings to the device time zone.
 */
package com.mivora.msbtrack.global

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.VehicleCluster
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.util.AppConstants

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Has no fields. Each method works only on its arguments, so calls do not depend on each other's
 * order.
 */
class CommonMethods {

    /**
     * Keeps vehicleModel.animationRunning true from start until the animator ends or is cancelled;
     * repeats change nothing. Add the listener before start(), or onAnimationStart is missed and
     * the flag stays false during the move.
     */
    fun setAnimationListener(valueAnimator: ValueAnimator, vehicleModel: VehicleModel) {
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                vehicleModel.animationRunning = false
            }

            override fun onAnimationCancel(p0: Animator) {
                vehicleModel.animationRunning = false
            }

            override fun onAnimationStart(p0: Animator) {
                vehicleModel.animationRunning = true
            }
        })
    }

    /**
     * Works like the other overload, but when the move ends it adds newLocation to the polyline at
     * index position. A cancelled move clears the flag without adding the point.
     */
    fun setAnimationListener(valueAnimator: ValueAnimator, vehicleModel: VehicleModel, position: Int, newLocation: LatLng, polyLines : List<PolylineOptions>?) {
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                vehicleModel.animationRunning = false
                // A null list skips this. Otherwise position must be a valid index, or List.get
                // throws IndexOutOfBoundsException.
                polyLines?.get(position)?.add(newLocation)
            }

            override fun onAnimationCancel(p0: Animator) {
                vehicleModel.animationRunning = false
            }

            override fun onAnimationStart(p0: Animator) {
                vehicleModel.animationRunning = true
            }
        })
    }

    /**
     * context must not be null; the !! throws NullPointerException. If getDrawable gives null,
     * every later step is skipped and the result is null. The bitmap takes the drawable's
     * intrinsic pixel size, so a 24dp vector on a density-2 screen gives a 48x48 bitmap.
     */
    fun bitmapDescriptorFromVector(context: Context?, vectorResId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context!!, vectorResId)
        // A drawable's bounds start empty, so without this draw() would paint nothing onto the
        // canvas.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = drawable?.intrinsicWidth?.let {
            Bitmap.createBitmap(
                it, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = bitmap?.let { Canvas(it) }
        if (canvas != null) {
            if (drawable != null) {
                drawable.draw(canvas)
            }
        }
        return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    /**
     * SphericalUtil.computeHeading gives degrees clockwise from north in the range -180 to 180. A
     * point due east gives 90, due west gives -90, and Marker.rotation accepts either sign.
     */
    fun calculateBearing(begin: LatLng, end: LatLng): Float {
        return SphericalUtil.computeHeading(begin, end).toFloat()
    }

    /**
     * One frame of a marker's move: the marker goes to toPosition (position holds the same point
     * as latitude, longitude) and, while the vehicle moves (speed above 0), turns to face its
     * direction of travel. hideMarker hides it. The trail (polylines) is extended once the move
     * ends, by setAnimationListener.
     */
    fun animateMarker(
        marker: Marker,
        toPosition: LatLng,
        hideMarker: Boolean,
        position: DoubleArray,
        polylines: List<PolylineOptions>?,
        speed: Float
    ) {
        // Rotation changes only when speed is above 0 and position differs from the marker's
        // current spot. Otherwise the marker keeps its old heading, so a stopped vehicle does not
        // snap to a new angle. position is compared, but the bearing is taken to toPosition.
        val from = marker.position
        if (speed > 0 && (from.latitude != position[0] || from.longitude != position[1])) {
            marker.rotation = calculateBearing(from, toPosition)
        }
        // The marker jumps straight to toPosition. No animator runs here, so the trail is extended
        // only where the caller uses setAnimationListener.
        marker.position = toPosition
        marker.isVisible = !hideMarker
    }

    /**
     * A null context requests nothing, and the result arrives later in the Activity's permission
     * callback.
     */
    fun checkCallPermission(context: Context?) {
        context?.let {
            // Throws ClassCastException unless context is an Activity.
            // AppConstants.CALL_PHONE_REQUEST must match the one handled in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.CALL_PHONE), AppConstants.CALL_PHONE_REQUEST
            )
        }
    }

    fun checkCameraPermission(context: Context?) {
        context?.let {
            // Throws ClassCastException unless context is an Activity. AppConstants.CAMERA_REQUEST
            // must match the one handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.CAMERA), AppConstants.CAMERA_REQUEST
            )
        }
    }

    fun checkLocationPermission(context: Context?) {
        context?.let {
            // Only coarse location is requested, under code
            // AppConstants.RUNTIME_PERMISSION_REQ_CODE, and context must be an Activity.
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                AppConstants.RUNTIME_PERMISSION_REQ_CODE
            )
        }
    }

    /**
     * Mutates markerOption and returns that same object. The icon is replaced only when context is
     * non-null and both deviceStatus and objectName have non-blank text; otherwise any icon set
     * earlier stays.
     */
    fun compareVehicle(context: Context?, vehicle: VehicleModel, markerOption: MarkerOptions): MarkerOptions {
        if (context != null) {
            vehicle.let {
                if (!vehicle.deviceStatus.isNullOrEmpty() && !vehicle.deviceStatus.isNullOrBlank() &&
                    !vehicle.objectName.isNullOrEmpty() && !vehicle.objectName.isNullOrBlank()
                ) {
                    markerOption.icon(getVehicleIconByStatus(context, vehicle.objectName, vehicle.deviceStatus))
                }
            }
        }
        return markerOption
    }

    /**
     * A null cluster passes null type and status, which gives the truck offline icon.
     */
    fun getVehicleIcon(context: Context?, vehicle: VehicleCluster?): BitmapDescriptor? {
        return getVehicleIconByStatus(context, vehicle?.objectName, vehicle?.deviceStatus)
    }

    /**
     * Both strings are lowercased with AppConstants.DEFAULT_LOCAL before matching. For example,
     * "School Bus" with "RUNNING" gives ic_schoolbus_running. Any other type uses the truck set.
     * Within each type, "unknown" maps to the standby icon, and any other or null status maps to
     * offline.
     */
    fun getVehicleIconByStatus(context: Context?, vehicleType: String?, vehicleStatus: String?): BitmapDescriptor? {
        return when (vehicleType?.lowercase(AppConstants.DEFAULT_LOCAL)) {
            "school bus" -> {
                when (vehicleStatus?.lowercase(AppConstants.DEFAULT_LOCAL)) {
                    "running" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_schoolbus_running)
                    }
                    "online" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_schoolbus_online)
                    }
                    "unknown" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_schoolbus_standby)
                    }
                    else -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_schoolbus_offline)
                    }
                }
            }
            "bus" -> {
                when (vehicleStatus?.lowercase(AppConstants.DEFAULT_LOCAL)) {
                    "running" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bus_running)
                    }
                    "online" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bus_online)
                    }
                    "unknown" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bus_standby)
                    }
                    else -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bus_offline)
                    }
                }
            }
            "car" -> {
                when (vehicleStatus?.lowercase(AppConstants.DEFAULT_LOCAL)) {
                    "running" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_car_running)
                    }
                    "online" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_car_online)
                    }
                    "unknown" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_car_standby)
                    }
                    else -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_car_offline)
                    }
                }
            }
            "ambulance" -> {
                when (vehicleStatus?.lowercase(AppConstants.DEFAULT_LOCAL)) {
                    "running" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_ambulance_running)
                    }
                    "online" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_ambulance_online)
                    }
                    "unknown" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_ambulance_standby)
                    }
                    else -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_ambulance_offline)
                    }
                }
            }
            "bike" -> {
                when (vehicleStatus?.lowercase(AppConstants.DEFAULT_LOCAL)) {
                    "running" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bike_running)
                    }
                    "online" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bike_online)
                    }
                    "unknown" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bike_standby)
                    }
                    else -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_bike_offline)
                    }
                }
            }
            else -> {
                when (vehicleStatus?.lowercase(AppConstants.DEFAULT_LOCAL)) {
                    "running" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_truck_running)
                    }
                    "online" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_truck_online)
                    }
                    "unknown" -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_truck_standby)
                    }
                    else -> {
                        bitmapDescriptorFromVector(context, R.drawable.ic_truck_offline)
                    }
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings, built from a package: URI with the app's
     * own package name. activity must be able to start activities.
     */
    fun openSettingsMenu(activity: Activity) {
        val intentSettings = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intentSettings)
    }

    // Returns 1 when the vehicle is running, 0 otherwise
    fun setInfoWindowStatus(vehicle: VehicleModel, imgStatus: ImageView): Int {
        // Matching is case-insensitive. "RUNNING" sets the running icon and returns 1.
        return when (vehicle.deviceStatus.lowercase(AppConstants.DEFAULT_LOCAL)) {
            "running" -> {
                imgStatus.setImageResource(R.drawable.ic_status_running)
                1
            }
            "online" -> {
                imgStatus.setImageResource(R.drawable.ic_status_online)
                0
            }
            "unknown" -> {
                imgStatus.setImageResource(R.drawable.ic_status_idle)
                0
            }
            "offline" -> {
                imgStatus.setImageResource(R.drawable.ic_status_stop)
                0
            }
            else -> {
                0
            }
        }
    }

    /**
     * True only when the status is neither unknown nor offline, in any case, and powerValue is
     * "true" in any case. ("Running", "TRUE") gives true, ("Offline", "true") gives false, and a
     * null powerValue gives false.
     */
    fun setPowerValue(vehicleStatus: String, powerValue: String?): Boolean {
        return (vehicleStatus.lowercase(AppConstants.DEFAULT_LOCAL) != "unknown"
                && vehicleStatus.lowercase(AppConstants.DEFAULT_LOCAL) != "offline"
                && powerValue.equals("true", ignoreCase = true))
    }

    /**
     * Only a running vehicle shows speedValue. Any other status shows the speed_default_value
     * string resource. For example, ("online", "42") gives that default, not 42.
     */
    fun setSpeedValue(vehicleStatus: String, speedValue: String, context: Context): String {
        val speedDefaultValue = context.getString(R.string.speed_default_value)
        return if (vehicleStatus.lowercase(AppConstants.DEFAULT_LOCAL) == "running") speedValue
        else speedDefaultValue
    }

    // Converts a UTC date string to the device time zone; returns the input unchanged if it cannot be parsed
    fun uTCToLocal(
        dateFormatInPut: String?,
        dateFormatOutPut: String?,
        datesToConvert: String?
    ): String? {
        // The input pattern is read as UTC and the output is written in the device's default zone.
        // For example, with pattern HH:mm, "10:00" on a UTC+05:30 device becomes "15:30". A null
        // pattern fails in the SimpleDateFormat constructor.
        val sdf = SimpleDateFormat(dateFormatInPut, AppConstants.DEFAULT_LOCAL)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val sdfOutPutToSend = SimpleDateFormat(dateFormatOutPut, AppConstants.DEFAULT_LOCAL)
        sdfOutPutToSend.timeZone = TimeZone.getDefault()
        // Only ParseException is caught, in which case the original string is returned. Any other
        // exception from parse propagates to the caller.
        val gmt: Date? = try {
            sdf.parse(datesToConvert)
        } catch (e: ParseException) {
            e.printStackTrace()
            return datesToConvert
        }
        val dateToReturn = sdfOutPutToSend.format(gmt)
        return dateToReturn
    }
}
