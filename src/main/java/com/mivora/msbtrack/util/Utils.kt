/*
 * Gathers Android helpers used across the app. They cover reverse geocoding, conversions between
 * date-string formats, mapping vehicle status to labels, colours and icons, loading and alert
 * dialogs, connectivity checks, and starting other screens. Geocoding splits on API level: from
 * API 33 the address comes back later through a Geocoder.GeocodeListener, while older devices use
 * the blocking getAddress on the calling thread. Loading dialogs are built by showDialog or
 * movingProgressDialog, and the caller keeps the Dialog and passes it to loadingShow, loadingStop
 * or visibility, which all accept null. The only mutable state in the object is
 * frgDriverTripFragment.
 */
package com.mivora.msbtrack.util

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.trip.DriverTripFragment
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import org.jetbrains.anko.alert
import unnamed.GeocoderRequests

object Utils {

    /**
     * Process-wide nullable slot for a DriverTripFragment. It is null until some caller assigns it
     * and lives as long as this object.
     */
    var frgDriverTripFragment: DriverTripFragment? = null

    /**
     * Resolves the vehicle's coordinates to one address line, stores it in vehicleModel.address,
     * and passes it to callback. On API 33 and above this happens when the geocoder answers; below
     * that it happens before this method returns.
     */
    @Suppress("DEPRECATION")
    fun getLatestAddress(vehicleModel: VehicleModel, activity: Activity?, callback: (String) -> Unit) {
        // With a null activity, getAddressGeoCoder makes no request on this branch, so callback is
        // never called and the model's address is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getAddressGeoCoder(activity, vehicleModel.latitude?.toDouble(), vehicleModel.longitude?.toDouble(), object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    // An empty result list, or a first address with no line, gives an empty
                    // string. Either way the text is also stored on the
                    // vehicle model.
                    val finalAddress = addresses.firstOrNull()?.getAddressLine(0).orEmpty()
                    vehicleModel.address = finalAddress+""
                    callback(finalAddress+"")
                }
            })
        } else {
            // getAddress returns null when nothing is found, which gives an empty string.
            val finalAddress = getAddress(activity, vehicleModel.latitude?.toDouble(), vehicleModel.longitude?.toDouble()).orEmpty()
            vehicleModel.address = finalAddress
            callback(finalAddress)
        }
    }

    /**
     * Builds a borderless loading dialog showing the steerwheel drawable, without showing it. Any
     * exception while building it, including the one from a null context, makes this return null,
     * so callers must handle a missing dialog.
     */
    fun showDialog(context: Context?): Dialog? {
        return try {
            // A null context throws at the !! and lands in the catch below, giving null.
            val dialog = Dialog(context!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = LayoutInflater.from(context)
            val customView = inflater.inflate(R.layout.transparent_dialog, null)
            val imageView = customView.findViewById<ImageView>(R.id.GifImageView)
            // Glide loads the drawable into the layout's image view, scaled to 64 by 64 pixels.
            Glide.with(context).load(R.drawable.steerwheel).override(64, 64).into(imageView)
            dialog.setContentView(customView)
            // The transparent window background leaves only the image visible instead of the
            // default dialog frame.
            if (dialog.window != null) {
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return dialog
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Same address lookup as the vehicle variant, but nothing is stored. The callback gets the
     * first address line, or an empty string when nothing is found. On API 33 and above, a null
     * activity means the callback never fires.
     */
    @Suppress("DEPRECATION")
    fun getLatestAddress(latLong: LatLng, activity: Activity?, callback: (String) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getAddressGeoCoder(activity, latLong.latitude, latLong.longitude, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    val finalAddress = addresses.firstOrNull()?.getAddressLine(0).orEmpty()
                    callback(finalAddress)
                }
            })
        } else {
            val finalAddress = getAddress(activity, latLong.latitude, latLong.longitude).orEmpty()
            callback(finalAddress)
        }
    }


    /**
     * Same look as the nullable showDialog, but a failure is not caught, and it also sets whether
     * the dialog can be dismissed.
     */
    fun showDialog(context: Context, isCancellable: Boolean): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        val customView = inflater.inflate(R.layout.transparent_dialog, null)
        val imageView = customView.findViewById<ImageView>(R.id.GifImageView)
        Glide.with(context).load(R.drawable.steerwheel).override(64, 64).into(imageView)
        dialog.setContentView(customView)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back-press cancelling and touch-outside cancelling are both set from the one flag, so
        // passing false leaves loadingStop or visibility as the only way to close it.
        dialog.setCancelable(isCancellable)
        dialog.setCanceledOnTouchOutside(isCancellable)
        return dialog
    }

    /**
     * MM-dd-yyyy is the label form these helpers use toward the API, and dd MMM yyyy the display
     * form. Each parser throws ParseException on text that does not match its pattern.
     */
    fun apiDateLabelToDate(apiDate: String): Date = SimpleDateFormat("MM-dd-yyyy", AppConstants.DEFAULT_LOCAL).parse(apiDate)!!

    /**
     * Converts an API label to display form by parsing with the API pattern and reformatting. A
     * day of 5 in month 03 becomes "05" followed by the month's short name in
     * AppConstants.DEFAULT_LOCAL.
     */
    fun apiToDisplayDateLabel(apiDate: String): String = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL).format(SimpleDateFormat("MM-dd-yyyy", AppConstants.DEFAULT_LOCAL).parse(apiDate)!!)

    /**
     * Returns false only when the date falls strictly between the start of today and the start of
     * the day daysLimit + 1 days earlier; today, future dates and older dates give true. Hours,
     * minutes and seconds are cleared, milliseconds are not. daysLimit must not be null, or the !!
     * throws.
     */
    fun checkDateLimit(date: String?, daysLimit: Int?): Boolean {
        val dt1 = AppConstants.SIMPLE_DATE_FORMAT.parse(date)
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        val today = c.time
        // For daysLimit 30 the lower bound moves back 31 days. A date 10 days ago lies inside the
        // window and returns false, while one 40 days ago returns true.
        c.add(Calendar.DATE, -(daysLimit!! + 1))
        val last30days = c.time
        return !(dt1.before(today) && dt1.after(last30days))
    }

    /**
     * Turns a timestamp with an English month abbreviation into an all-numeric form without
     * seconds. Empty input gives "", and text that does not match throws ParseException to the
     * caller.
     */
    fun convertDateTime(dateTime: String): String {

        if (TextUtils.isEmpty(dateTime))
            return ""

        val date: Date = SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.ENGLISH).parse(dateTime)
        // Parsing and formatting both use the default time zone, so the clock time is not shifted.
        // The output is only reshaped, for example 14:05:09 becomes 14:05.
        val output = SimpleDateFormat("dd/MM/yyyy HH:mm").format(date)
        return output

    }

    /**
     * Reads a timestamp as UTC and writes it in the device's zone, as a 12-hour time with AM/PM
     * or, with isDateOnly, as the date alone. Both patterns use the default locale.
     */
    fun convertUTCDateTime(dateTime: String,isDateOnly:Boolean = false): String {

        if (TextUtils.isEmpty(dateTime))
            return ""

        var str = dateTime
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // Pinning the parser to UTC is what makes the shift happen: at UTC+5:30, 10:00:00 UTC
            // comes out as 03:30:00 PM.
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputFormat.parse(dateTime)

            val outputFormat = if (isDateOnly) SimpleDateFormat("dd-MM-yyyy") else SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
            outputFormat.timeZone = TimeZone.getDefault()
            val output = outputFormat.format(date)
            str = output

        } catch (e: ParseException) {
        }
        // Input that fails to parse is returned unchanged, because str starts as dateTime and is
        // only replaced on success.
        return str

    }

    /**
     * Each of these helpers makes a new SimpleDateFormat per call. The two label patterns
     * round-trip: a Date formatted with one pattern parses back with the same pattern to the same
     * calendar day.
     */
    fun dateToApiDateLabel(date: Date): String = SimpleDateFormat("MM-dd-yyyy", AppConstants.DEFAULT_LOCAL).format(date)

    fun dateToDisplayDateLabel(date: Date): String = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL).format(date)

    fun displayDateLabelToDate(displayDate: String): Date = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL).parse(displayDate)!!

    fun displayToApiDateLabel(displayDate: String): String = SimpleDateFormat("MM-dd-yyyy", AppConstants.DEFAULT_LOCAL).format(SimpleDateFormat(
        "dd MMM yyyy", AppConstants.DEFAULT_LOCAL).parse(displayDate)!!)


    /**
     * Scales by the screen density and rounds to the nearest pixel: 16 dp at density 2.625 gives
     * 42.0, which stays 42.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return Math.round(dp * context.resources.displayMetrics.density)
    }



    /**
     * From API 24 it uses the flag-taking overload in compact mode, where block elements are
     * separated by single line breaks; older devices use the one-argument form.
     */
    @Suppress("DEPRECATION")
    fun fromHtml(html: String): Spanned {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }
        return result
    }

    /**
     * Blocking reverse geocode that returns the first address line or null. A null context returns
     * null without reading the coordinates. With a context, null coordinates throw at the !!,
     * since only IOException is caught here.
     */
    fun getAddress(ctx: Context?, lat: Double?, lng: Double?): String? {
        var fullAdd: String? = null
        try {
            val geocoder = if (ctx != null) {
                Geocoder(ctx,Locale.getDefault())
            } else null

            // Up to two results are asked for, but only the first is used below.
            val addresses: List<Address>? = geocoder?.getFromLocation(lat!!, lng!!, 2)

            addresses?.let {
                if (addresses.isNotEmpty()) {
                    val address: Address? = addresses.firstOrNull()
                    address?.let {
                        fullAdd = it.getAddressLine(0)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return fullAdd
    }

    /**
     * API 33 form of the lookup. It builds a Geocoder in the default locale and hands it, the
     * coordinates and the listener to GeocoderRequests.requestFromLocation.
     */
    @RequiresApi(33)
    fun getAddressGeoCoder(ctx: Context?, lat: Double?, lng: Double?,listener:Geocoder.GeocodeListener) {
        val geocoder = if (ctx != null) {
            Geocoder(ctx,Locale.getDefault())
        } else null

        // A null context skips the request entirely, so the listener gets neither onGeocode nor
        // onError. getFinalAddress relies on this when it decides whether to wait.
        geocoder?.let {
            GeocoderRequests.requestFromLocation(it,lat!!,lng!!,listener)
        }

    }

    /**
     * Matches the status case-insensitively against the localized status strings. Running and
     * online get their own colours. Idle, unknown and anything unmatched share the standby colour,
     * and Disconnected and offline share the offline colour.
     */
    fun getColorByStatus(vehicleStatus: String, context: Context): Int {
        return when {
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.Running).lowercase(Locale.ROOT) -> ContextCompat.getColor(context, R.color.status_running)
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.online).lowercase(Locale.ROOT) -> ContextCompat.getColor(context, R.color.status_online)
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.idle).lowercase(Locale.ROOT) -> ContextCompat.getColor(context, R.color.status_standby)
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.unknown).lowercase(Locale.ROOT) -> ContextCompat.getColor(context, R.color.status_standby)
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.Disconnected).lowercase(Locale.ROOT) -> ContextCompat.getColor(context, R.color.status_offline)
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.offline).lowercase(Locale.ROOT) -> ContextCompat.getColor(context, R.color.status_offline)
            else -> ContextCompat.getColor(context, R.color.status_standby)
        }

    }

    /**
     * Formats now with AppConstants.SIMPLE_DATE_TIME_FORMAT. With isStatic, the time of day is
     * replaced by hours:min:00 on today's date, so (9, 30, true) gives today at 09:30:00.
     */
    fun getCurrentDateTime(hours:Int = 0,min:Int = 0,isStatic:Boolean = false): String{
        val calendar = Calendar.getInstance()

        if(isStatic) {
            calendar[Calendar.HOUR_OF_DAY] = hours
            calendar[Calendar.MINUTE] = min
            calendar[Calendar.SECOND] = 0
        }
        val dateFormat = AppConstants.SIMPLE_DATE_TIME_FORMAT
        return dateFormat.format(calendar.time)
    }

    /**
     * Whole days between two dates, truncated toward zero. 36 hours gives 1, and an end 36 hours
     * before the start gives -1. The divisor is 86,400,000 ms, which fits in an Int, and the
     * division is done in Long.
     */
    fun getDateDifference(startDate: Date,endDate:Date):Int{

        val timeDifference = endDate.time - startDate.time
        val millisecondsInDay = 24 * 60 * 60 * 1000

        return (timeDifference / millisecondsInDay).toInt()
    }

    /**
     * Changes a numeric month to its US-English abbreviation. Both formats use UTC, so the
     * calendar day cannot move between parse and format. Empty input gives "", and a mismatch
     * throws ParseException.
     */
    fun getDateTimeWithHistory(dateTime: String): String {

        if (TextUtils.isEmpty(dateTime))
            return ""

        val inputFormat = SimpleDateFormat("dd/MM/yyyy")
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = inputFormat.parse(dateTime)
        val outputDate = SimpleDateFormat("dd/MMM/yyyy", Locale.US)
        outputDate.timeZone = TimeZone.getTimeZone("UTC")
        return outputDate.format(date)
    }

    /**
     * Today at 06:00:00 in the default zone, with the current milliseconds kept. It is returned as
     * a Calendar so callers can adjust it further.
     */
    fun getDefaultDateTime(): Calendar {

        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 6
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        return calendar

    }

    /**
     * Synchronous address lookup for callers that need a string at once. On API 33 and above the
     * result carries a coordinate prefix; older devices return the bare address line from
     * getAddress, or "".
     */
    fun getFinalAddress(activity: Activity?, latitude: Double?, longitude: Double?) = run {
        var finalAddress = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the geocoder request starts on the UI thread and finalAddress
            // is assigned in the listener, which may answer on another thread; the block waits
            // for its answer or error.
            val answered = CountDownLatch(1)
            // The request is made inside runOnUiThread. With a null activity nothing runs, and the
            // latch is never counted down.
            activity?.runOnUiThread(Runnable {
                getAddressGeoCoder(activity, latitude, longitude, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        // The result is "lat,lng address", with each coordinate cut to its first 8
                        // characters, e.g. 12.9715987 and 77.5945627 give "12.97159,77.59456 "
                        // followed by the address line. Coordinate text shorter than 8 characters
                        // is kept whole. An empty result gives "".
                        finalAddress = if (addresses != null && addresses.isNotEmpty()) addresses.firstOrNull()?.getAddressLine(0)?.let { addresses.firstOrNull()?.latitude.toString().take(8)+","+addresses.firstOrNull()?.longitude.toString().take(8)+" "+ it}
                            ?: "" else ""
                        answered.countDown()
                    }

                    // A geocoder error releases the wait with finalAddress still "".
                    override fun onError(errorMessage: String?) = answered.countDown()
                })
            })
            // Waiting only when activity is non-null matters: without an activity no request was
            // sent, so waiting would never end, and the block returns "" at once.
            if (activity != null) answered.await()
        } else finalAddress = getAddress(activity, latitude, longitude).orEmpty()
        return@run finalAddress
    }

    /**
     * Like convertUTCDateTime but expects milliseconds in the input and writes slash-separated
     * dates. Text without the .SSS part fails to parse and is returned as given.
     */
    fun getISO8601DateTime(dateTime: String, isDateOnly:Boolean = false): String {

        if (TextUtils.isEmpty(dateTime))
            return ""

        var str = dateTime
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputFormat.parse(dateTime)

            val outputFormat = if (isDateOnly) SimpleDateFormat("dd/MM/yyyy") else SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")
            outputFormat.timeZone = TimeZone.getDefault()
            val output = outputFormat.format(date)
            str = output

        } catch (e: ParseException) {
        }
        return str
    }


    /**
     * Picks the getPackageInfo overload for the API level. From API 33 the Int flags are wrapped
     * in PackageInfoFlags. An absent package throws NameNotFoundException to the caller.
     */
    fun getPackageInfoCompat(packageManager: PackageManager, packageName: String, flags: Int = 0): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else { packageManager.getPackageInfo(packageName, flags) }

    /**
     * Derives a status from how many minutes have passed since the device's last report.
     * timeFromApi chooses between a 12-hour dd-MM-yyyy text read as GMT and an ISO-style text read
     * as UTC; both are offset zero.
     */
    fun getTimeWithStatus(time: String, motion: Boolean,context: Context,timeFromApi :Boolean,speed:Float): String {
        val devicesTime = if (timeFromApi) "dd-MM-yyyy hh:mm:ss a" else "yyyy-MM-dd'T'HH:mm:ss"
        val timeZone = if (timeFromApi) "GMT" else "UTC"
        val sdf = SimpleDateFormat(devicesTime, AppConstants.DEFAULT_LOCAL)
        sdf.timeZone = TimeZone.getTimeZone(timeZone)
        var deviceTime: Date
        var difMin: Long = 0

        try {
            deviceTime = sdf.parse(time)
            val c = Calendar.getInstance()
            val currentTime = c.timeInMillis
            val diff = currentTime - deviceTime.time
            difMin = diff / (60 * 1000)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        when {
            // 0 to 30 minutes counts as online, or Running when motion is true and speed is above
            // zero; the shared bound 30 goes to this first branch. For example, 45 minutes gives
            // idle and 2000 gives Disconnected. A time in the future makes difMin negative and
            // gives Disconnected. A parse failure leaves difMin at 0 and so counts as recent.
            difMin in 0..30 -> return if (motion && speed > 0.0) context.getString(R.string.Running) else context.getString(R.string.online)
            difMin in 30..1440 -> return  context.getString(R.string.idle)
            else -> return  context.getString(R.string.Disconnected)
        }
    }

    /**
     * Reads the text in the device's zone and writes the same instant in UTC. At UTC+5:30, 15:30
     * becomes 10:00, which can also move the date back a day.
     */
    fun getUTCDateTime(dateTime: String): String {

        if (TextUtils.isEmpty(dateTime))
            return ""

        val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
        val date: Date = inputFormat.parse(dateTime)

        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val finalDate: String = sdf.format(date)

        return finalDate

    }

    /**
     * Returns "0" when the package cannot be found. A null versionName becomes the text "null"
     * through toString.
     */
    fun getVersionName(context: Context): String {
        val pm = context.packageManager
        var versionName = "0"
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionName = packageInfo?.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionName
    }

    /**
     * This method is used to check is Android version is JellyBean or above or not.
     *
     * @return <code>true</code> if Android version is JellyBean or above otherwise <code>false</code>
     */
    fun hasJellyBean(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
    }

    /**
     * This method is used to check is Android version is Lollipop or above or not.
     *
     * @return <code>true</code> if Android version is Lollipop or above otherwise <code>false</code>
     */
    fun hasLollipop(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    /**
     * This method is used to hide the soft keyboard if shown on screen.
     */
    fun hideSoftKeyboard(activity: AppCompatActivity) {
        val inputManager = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (inputManager.isActive && activity.currentFocus != null) {
            //Find the currently focused view, so we can grab the correct window token from it.
            val view: View? = activity.currentFocus
            //Hide the keyboard
            inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }

    /**
     * Reports only whether the GPS provider is switched on, not whether a fix is available.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Uses the older NetworkInfo API and is true only when an active network reports itself
     * connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * True only when the active network has a cellular, Wi-Fi or Ethernet transport. Any other
     * transport, or no capabilities at all, gives false.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            // Check if the device is connected via cellular data
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            }
            // Check if the device is connected via Wi-Fi
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            }
            // Check if the device is connected via Ethernet
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
        }
        return false
    }

    /**
     * Null-safe and repeatable: an already showing or null dialog is left alone. It pairs with
     * loadingStop.
     */
    fun loadingShow(alertDialog: Dialog?) {
        if (null != alertDialog && !alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    /**
     * Dismisses only a dialog that is showing, so calling it twice or with null does nothing.
     */
    fun loadingStop(alertDialog: Dialog?) {
        if (null != alertDialog && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    /**
     * True when the date is at or after the start of today (hours, minutes and seconds cleared),
     * so today and future dates pass and earlier days fail.
     */
    fun maxDateLimit(date: String?): Boolean {
        val dt1 = AppConstants.SIMPLE_DATE_FORMAT.parse(date)
        val c: Calendar = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        val today: Date = c.time
        return !dt1.before(today)
    }

    /**
     * Larger, 128 by 128, version of the loading dialog. Unlike the nullable showDialog, a null
     * context throws here instead of giving null.
     */
    fun movingProgressDialog(context: Context?): Dialog {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        val customView = inflater.inflate(R.layout.transparent_dialog, null)
        val imageView = customView.findViewById<ImageView>(R.id.GifImageView)
        Glide.with(context).load(R.drawable.steerwheel).override(128, 128).into(imageView)
        dialog.setContentView(customView)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog

    }

    fun openTOS(context: Context) = openWebPage(context, AppConstants.TERMS_OF_SERVICES_URL, R.string.menu_terms_of_services)

    fun openPrivacyPolicy(context: Context) = openWebPage(context, AppConstants.PRIVACY_POLICY_URL, R.string.menu_privacy_policy)

    fun openDisclaimer(context: Context) = openWebPage(context, AppConstants.DISCLAIMER_URL, R.string.disclaimer)

    /**
     * Starts WebViewActivity with the URL and a localized title as extras. No new-task flag is
     * added, so context needs to be one that can start an activity directly, such as an Activity.
     */
    private fun openWebPage(context: Context, url: String, titleRes: Int) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("web_link", url)
        intent.putExtra("app_title", context.getString(titleRes))
        context.startActivity(intent)
    }

    /**
     * Opens the phone's dialer with the number filled in; the user places the call.
     */
    fun openDialer(number: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * Starts the screen, bringing an instance already in the task to the top instead of stacking
     * another one.
     */
    fun startActivityOnTop(intent: Intent, context: Context) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    /**
     * Number of days in the given zero-based month of the current year.
     */
    fun getLastDay(month: Int): Int {
        val calendar = Calendar.getInstance()
        // Moving to day 1 before changing the month stops a day such as the 31st from rolling into
        // the next month. For example, month 1 (February) then gives 29 in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Earliest moment a history period may start: FILTER_DATE_LIMIT days before now.
     */
    fun getMaxTimestamp(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -AppConstants.FILTER_DATE_LIMIT)
        return calendar.timeInMillis
    }

    /**
     * The calendar's moment, as a date picker limit.
     */
    fun getMinTimestamp(calendar: Calendar): Long = calendar.timeInMillis

    /**
     * True while one of this app's processes runs in the foreground.
     */
    fun isAppRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list gives false.
        return activityManager.runningAppProcesses?.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * This method is used to open this application directly on the Google play store.
     */
    fun openAppOnPlayStore(context: Context) {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        marketIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.mivora.msbtrack")
        // The new-task flag lets this start from any context, including a non-activity one.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(marketIntent)
    }


    /**
     * Sets the icon for the status, matched case-insensitively against the localized strings. It
     * returns 1 only for Running and 0 for every other status, so the result tells the caller
     * whether the vehicle is moving.
     */
    fun setStatusDrawable(vehicleStatus: String, imgStatus: ImageView, context: Context): Int {
        return when {
            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.Running).lowercase(Locale.ROOT) -> {
                imgStatus.setImageResource(R.drawable.ic_status_running)
                1
            }

            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.online).lowercase(Locale.ROOT) -> {
                imgStatus.setImageResource(R.drawable.ic_status_online)
                0
            }

            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.idle).lowercase(Locale.ROOT) -> {
                imgStatus.setImageResource(R.drawable.ic_status_idle)
                0
            }

            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.unknown).lowercase(Locale.ROOT) -> {
                imgStatus.setImageResource(R.drawable.ic_status_idle)
                0
            }

            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.Disconnected).lowercase(Locale.ROOT) -> {
                imgStatus.setImageResource(R.drawable.ic_status_stop)
                0
            }

            vehicleStatus.lowercase(Locale.ROOT) == context.getString(R.string.offline).lowercase(Locale.ROOT) -> {
                imgStatus.setImageResource(R.drawable.ic_status_stop)
                0
            }

            else -> {
                imgStatus.setImageResource(R.drawable.ic_status_stop)
                0
            }

        }

    }

    /**
     * Normalizes a status to a display label. Unknown is shown as idle and offline as
     * Disconnected, and an unmatched status or a null context returns the input unchanged.
     */
    fun setVehicleStatus(vehicleStatus: String,context: Context?): String {
        return context?.let {
            when {
                vehicleStatus.lowercase(Locale.ROOT) == it.getString(R.string.Running).lowercase(Locale.ROOT) -> {
                    context.getString(R.string.Running)
                }

                vehicleStatus.lowercase(Locale.ROOT) == it.getString(R.string.online).lowercase(
                    Locale.ROOT) -> {
                    context.getString(R.string.online)
                }

                vehicleStatus.lowercase(Locale.ROOT) == it.getString(R.string.idle).lowercase(
                    Locale.ROOT) -> {
                    context.getString(R.string.idle)
                }

                vehicleStatus.lowercase(Locale.ROOT) == it.getString(R.string.unknown).lowercase(
                    Locale.ROOT) -> {
                    context.getString(R.string.idle)
                }

                vehicleStatus.lowercase(Locale.ROOT) == it.getString(R.string.Disconnected)
                    .lowercase(Locale.ROOT) -> {
                    context.getString(R.string.Disconnected)
                }

                vehicleStatus.lowercase(Locale.ROOT) == it.getString(R.string.offline)
                    .lowercase(Locale.ROOT) -> {
                    context.getString(R.string.Disconnected)
                }

                else -> {
                    vehicleStatus
                }

            }
        } ?: vehicleStatus

    }

    /**
     * Asks for confirmation before opening the dialer. The message puts the number, or a no-number
     * label, in parentheses. A null context shows nothing.
     */
    fun showCallDriverAlert(context: Context?,contactNumber: String?) {

        context?.alert {
            title = context.getString(R.string.lbl_call_driver)
            message = context.getString(R.string.lbl_do_you_want_call_driver)+ " ("+  (contactNumber ?: context.getString(R.string.lbl_no_driver_mobile)) +")"
            positiveButton(context.getString(R.string.lbl_yes)) {
                // A null number opens the dialer with an empty "tel:" entry.
                openDialer(contactNumber ?: "", context)
            }
            negativeButton(context.getString(R.string.lbl_no)) {

            }
        }?.show()

    }

    /**
     * Shows a modal notice that back press cannot dismiss; only the Ok button closes it.
     */
    fun showInternetDialog(context: Context){

        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.lbl_check_internect) // Introduce Message
        builder.setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()

    }

    /**
     * Like loadingStop, but an IllegalArgumentException thrown by dismiss is swallowed.
     */
    fun visibility(alertDialog: Dialog?) {
        try {
            if (null != alertDialog && alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        } catch (e: IllegalArgumentException) {
        }
    }

}
