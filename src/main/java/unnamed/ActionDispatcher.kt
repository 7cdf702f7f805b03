/*
 * Packs many unrelated deferred jobs into one Runnable. The caller picks a job with actionType and
 * passes the object it acts on as target. run() then casts target to the type that job expects
 * before working on it, so a target of another type makes the cast throw. Each instance does one
 * fixed job, which lets it be posted and run later like any Runnable. The jobs range from
 * lifecycle and UI calls to relaunching an activity, writing a preference string, downscaling an
 * image and starting network requests, and any actionType outside 0 to 27 falls to the
 * live-tracking branch.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.activity.a
import androidx.constraintlayout.helper.widget.Carousel
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.common.util.concurrent.Uninterruptibles
import com.google.firebase.installations.FirebaseInstallations
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.camera.AutoFocusManager
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.ui.admin_dashboard.GeoFenceListFragment
import com.mivora.msbtrack.ui.admin_dashboard.VehicleListFragment
import com.mivora.msbtrack.ui.alert.AlertListActivity
import com.mivora.msbtrack.ui.alert.AlertListDemoActivity
import com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport.DailyTravelReportActivity
import com.mivora.msbtrack.ui.intro.IntroductionActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.util.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

// Runs one of several deferred actions on [target], chosen by [actionType].
class ActionDispatcher(val actionType: Int, val target: Any?) :
    Runnable {
    override fun run() {
        when (actionType) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                val holder = target as a
                // Running b and then setting it to null means a second dispatch on the same holder
                // finds null and does nothing.
                val action = holder.b
                if (action != null) {
                    action.run()
                    holder.b = null
                }
            }

            2 -> ComponentDialog.a(target as ComponentDialog)
            3 -> {
                val reporter = target as FullyDrawnReporter
                // Everything below runs while holding the lock c, so clearing e and checking d and
                // f happen as one step for any other code that locks c.
                synchronized(reporter.c) {
                    reporter.e = false
                    // b() and fullyDrawnReported() are called only when d is 0 and f is false;
                    // otherwise this dispatch only clears e.
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b()
                        reporter.fullyDrawnReported()
                    }
                }
            }

            4 -> {
                val carousel = target as Carousel
                // Both branches transition with duration v; the state is n when u is below h and o
                // otherwise, so u = 2 with h = 5 picks n.
                carousel.i.setTransitionDuration(carousel.v)
                if (carousel.u < carousel.h) {
                    carousel.i.transitionToState(carousel.n, carousel.v)
                } else {
                    carousel.i.transitionToState(carousel.o, carousel.v)
                }
            }

            5 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is relaunched while it is being
                // torn down.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is used directly.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Before API 28 the activity is relaunched through reflection where
                        // possible; recreate() is the fallback.
                        val isOreo = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRelaunchHelper.requestRelaunchActivityMethod
                        // relaunched stays false unless the reflective path reaches its end, and
                        // that false is what triggers the plain recreate() at the bottom.
                        var relaunched = false
                        // On 26 and 27 the reflective path needs requestRelaunchActivityMethod,
                        // and every level below 28 also needs at least one of the two performStop
                        // methods to have been found.
                        if ((!isOreo || relaunchMethod != null) &&
                            (ActivityRelaunchHelper.performStopActivity2ParamsMethod != null ||
                                    ActivityRelaunchHelper.performStopActivity3ParamsMethod != null)
                        ) {
                            try {
                                // The token and the activity thread are both read reflectively; if
                                // either is null, nothing is registered and the fallback runs.
                                val token = ActivityRelaunchHelper.tokenField.get(activity)
                                val activityThread = ActivityRelaunchHelper.mainThreadField.get(activity)
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    // The callbacks are registered before the relaunch call, so
                                    // they are already in place when it starts.
                                    val callbacks = RecreateLifecycleCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRelaunchHelper.mainHandler
                                    // This job is queued on mainHandler with the callbacks and
                                    // token rather than run inline.
                                    handler.post(PairedActionDispatcher(callbacks, token, 3))
                                    try {
                                        if (isOreo) {
                                            // The guard above only lets isOreo through when
                                            // relaunchMethod is non-null, so this !! cannot fail.
                                            relaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0, false,
                                                null, null, false, false
                                            )
                                        } else {
                                            // Below API 26 the reflective lookups only decide
                                            // whether this path is taken; the relaunch itself is
                                            // still recreate().
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Because this is in finally, the second job is queued
                                        // even if the relaunch throws; that throwable then reaches
                                        // the catch below and the fallback recreate() runs.
                                        handler.post(PairedActionDispatcher(application, callbacks, 4))
                                    }
                                    relaunched = true
                                }
                            } catch (e: Throwable) {
                                // Fall back to recreate() below.
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }

            6 -> {
                val binding = target as ServiceBinding
                // Unbinding twice, or before binding, throws here instead of reaching
                // unbindService.
                if (!binding.bound) {
                    throw IllegalStateException("bindService must be called before unbind")
                }
                // bound is cleared before unbindService, so it is already false if that call
                // throws.
                binding.bound = false
                binding.context.unbindService(binding)
            }

            7 -> {
                val tracker = target as LocationTracker
                // The timeout reference is dropped before the null location is reported, so any
                // check of pendingTimeout inside that callback already finds null.
                tracker.pendingTimeout = null
                tracker.onLocationChanged(null)
            }

            8 -> {
                val action = target
                as Function0<*>
                // target must be a function with no arguments; its return value is discarded.
                action.invoke()
            }

            9 -> {
                val v = target as View
                // The string is the system service name of the input method manager; showSoftInput
                // gets flags 0.
                val imm = v.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(v, 0)
            }

            // Every view in the list gets the same visibility value, 4.
            10 -> FragmentTransition.setViewVisibility(
                target as ArrayList<View>,
                4
            )

            11 -> Fragment.a(target as Fragment)
            12 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop, the order in which those lifecycle events run.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }

            13 -> {
                val initializer = target as WorkInitializer
                // The work is wrapped in a CallbackDispatcher with action 9 and handed to d's
                // runCriticalSection instead of being run directly.
                val runnable = CallbackDispatcher(9, initializer)
                initializer.d.runCriticalSection(runnable)
            }

            14 -> {
                val future = target as FutureExecutor
                try {
                    // This blocks the calling thread until pendingFuture completes;
                    // getUninterruptibly keeps waiting through interrupts and restores the
                    // interrupt flag afterwards.
                    Uninterruptibles.getUninterruptibly(future.pendingFuture)
                } catch (e: Throwable) {
                    // The task runs whether or not the future succeeded.
                }
                future.task.execute()
            }

            15 -> {
                val installations = target as FirebaseInstallations
                installations.a(false)
            }

            16 -> {
                val queue = target as PreferenceStringQueue
                // Holding the lock on items keeps the list from changing while it is written out,
                // provided other writers lock the same object.
                synchronized(queue.items) {
                    // commit() writes the preference before returning, unlike apply().
                    queue.preferences.edit().putString(
                        queue.key,
                        buildString {
                            // Every element is followed by the separator, the last one included,
                            // so items a and b with separator "," give "a,b,", and an empty list
                            // writes an empty string.
                            for (element in queue.items) {
                                append(element)
                                append(queue.separator);
                            }
                        }
                    ).commit()
                }
            }

            17 -> {
                val setter = target as TaskResultSetter
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + setter.intent.action
                            + " Releasing WakeLock."
                );
                // trySetResult does not throw when the task is already complete, so this release
                // is harmless if the work finished just before the timeout.
                setter.resultSource.trySetResult(null);
            }

            18 -> {
                CameraPreview.a((target as PreviewHolder).cameraPreview as CameraPreview)
            }

            19 -> {
                val autoFocus = (target as AutoFocusHolder).autoFocusManager as AutoFocusManager
                autoFocus.b = false
                autoFocus.a()
            }

            20 -> {
                // Scales the selected image down to at most 400px on its longer side,
                // applies the EXIF rotation and saves the result as a new JPEG file.
                val activity = target as FullScreenImageAct

                val REQ_SIZE = 400f
                val fileUri = Uri.parse(activity.selectedImgFile.absolutePath)
                val filePath = fileUri.path as String

                val options = BitmapFactory.Options()
                options.inJustDecodeBounds =
                    true // the first decodeFile only fetch the file dimensions to the option object.
                // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
                // outHeight.
                var bitmap = BitmapFactory.decodeFile(filePath, options)
                val imageHeight = options.outHeight
                val imageWidth = options.outWidth
                // aspectRatio below 1 means portrait and above 1 means landscape.
                val aspectRatio =
                    imageWidth / imageHeight.toFloat()

                var requiredWidth = imageWidth // new width of the image to be generated
                var requiredHeight = imageHeight // new height of the image to be generated
                // Only images larger than 400px on a side are resized; smaller ones keep their
                // size, and the checks below then leave inSampleSize at 1.
                if (imageHeight > REQ_SIZE || imageWidth > REQ_SIZE) {
                    // select the size
                    if (aspectRatio < 1) {
                        // A 1200x1600 portrait gives requiredWidth 400 / 1600 * 1200 = 300 and
                        // requiredHeight 400; a 1000x800 landscape gives 400 by 320.
                        requiredWidth = (REQ_SIZE / imageHeight * imageWidth).toInt()
                        requiredHeight = REQ_SIZE.toInt()
                    } else if (aspectRatio > 1) {
                        requiredWidth = REQ_SIZE.toInt()
                        requiredHeight = (REQ_SIZE / imageWidth * imageHeight).toInt()
                    } else {
                        requiredWidth = REQ_SIZE.toInt()
                        requiredHeight = REQ_SIZE.toInt()
                    }
                }

                var inSampleSize = 1
                if (imageHeight > requiredHeight || imageWidth > requiredWidth) {
                    // Each side's ratio is rounded to the nearest whole number and the smaller
                    // ratio is kept; for 1000x800 down to 400x320 both are round(2.5) = 3.
                    val halfHeight = (imageHeight / requiredHeight.toFloat()).roundToInt()
                    val halfWidth = (imageWidth / requiredWidth.toFloat()).roundToInt()
                    inSampleSize = if (halfHeight < halfWidth) {
                        halfHeight
                    } else {
                        halfWidth
                    }
                }
                var totalPixels = (imageWidth * imageHeight).toFloat()
                val totalReqPixelsCap = requiredWidth * requiredHeight * 2.toFloat()
                // The sample size then grows until the decoded pixel count is at most twice the
                // target count; for 1200x1600 with sample 4, 1,920,000 / 16 = 120,000 is already
                // under 300 * 400 * 2 = 240,000, so it stays 4.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }

                options.inSampleSize = inSampleSize
                options.inJustDecodeBounds = false // the second decodeFile load the required bitmap.
                options.inPurgeable = true
                options.inInputShareable = true
                val TEMP_STORAGE_SIZE = 16 * 1024
                options.inTempStorage = ByteArray(TEMP_STORAGE_SIZE)

                var mTransformedBitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile(filePath, options)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }

                try {
                    mTransformedBitmap = Bitmap.createBitmap(
                        requiredWidth, requiredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }

                // After the full decode, outWidth and outHeight hold the decoded size, so ratioX
                // and ratioY stretch the sampled bitmap to exactly requiredWidth by
                // requiredHeight.
                val ratioX = requiredWidth / options.outWidth.toFloat()
                val ratioY = requiredHeight / options.outHeight.toFloat()
                val middleX = requiredWidth / 2.0f
                val middleY = requiredHeight / 2.0f
                val scaleMatrix = Matrix()
                // The matrix scales about the centre and the bitmap is drawn centred on that same
                // point, so the scaled image fills the whole canvas.
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
                val canvas = Canvas(mTransformedBitmap!!)
                canvas.setMatrix(scaleMatrix)
                canvas.drawBitmap(
                    bitmap,
                    middleX - bitmap.width / 2,
                    middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG)
                )

                // This step is used for making the orientation of the image proper
                try {
                    val eO = ExifInterface(filePath)
                    val orientation: Int = eO.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
                    )
                    var rotationAngle = 0F
                    // Only the three rotation tags set an angle; any other orientation, mirrored
                    // ones included, leaves 0 and the bitmap is copied unrotated.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle =
                        90F
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle =
                        180F
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle =
                        270F
                    val matrix = Matrix()
                    matrix.postRotate(rotationAngle)
                    // A 90 or 270 degree turn swaps the dimensions, so a 300x400 result becomes
                    // 400x300.
                    mTransformedBitmap = Bitmap.createBitmap(
                        mTransformedBitmap, 0, 0, mTransformedBitmap.width,
                        mTransformedBitmap.height, matrix, true
                    )
                } catch (e: IOException) {
                    // If the EXIF data cannot be read, mTransformedBitmap keeps the scaled but
                    // unrotated image.
                    e.printStackTrace()
                }

                var root = Environment.getExternalStorageDirectory().path
                var myDir = File("$root/MyFolder/Images")
                // Above API 29 the file goes to the app's own external Pictures directory instead
                // of MyFolder/Images under the external storage root.
                if (Build.VERSION.SDK_INT > 29) {
                    root = "${activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}"
                    myDir = File(root)
                }
                if (!myDir.exists()) {
                    myDir.mkdirs()
                }
                // The name is the current time in milliseconds, so each run writes a new file and
                // the source image is left in place.
                val fname = myDir.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(fname)
                    // The image is saved as JPEG at quality 80; selectedImgFile switches to the
                    // new file only after compress returns and stays unchanged if the file cannot
                    // be opened.
                    mTransformedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    activity.selectedImgFile = File(fname)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } finally {
                    try {
                        // The stream is closed in finally, whether or not the write succeeded.
                        out?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // These four jobs each call the screen's own load method and pass nothing in.
            21 -> (target as GeoFenceListFragment).loadVehicles()
            22 -> (target as VehicleListFragment).requestVehicles()
            23 -> (target as AlertListActivity).fetchAlerts()
            24 -> (target as AlertListDemoActivity).fetchAlerts()
            25 -> {
                val activity = target as DailyTravelReportActivity
                // A null field still yields the string "null" through toString(), and that is what
                // getUTCDateTime receives; a null sessionModel likewise puts "null" into the user
                // id and token strings.
                val startDate =
                    Utils.getUTCDateTime(activity.fromDate?.text.toString().trim())
                val endDate =
                    Utils.getUTCDateTime(activity.toDate?.text.toString().trim())
                // The request uses deviceID and currentPage as they are when this job runs, not
                // when it was posted.
                activity.viewModel.callWebService(
                    "${activity.sessionModel?.user_id}",
                    activity.deviceID, "${activity.sessionModel?.token}", startDate,
                    endDate, activity.currentPage
                )
            }

            26 -> {
                // start() needs a thread with a Looper; ValueAnimator throws otherwise.
                val animator = target as ValueAnimator
                animator.start()
            }
            27 -> {
                val activity = target as IntroductionActivity
                // The intro is finished right after NavigationActivity starts, so back navigation
                // from there does not return to it.
                activity.startActivity(Intent(activity, NavigationActivity::class.java))
                activity.finish()
            }
            else -> {
                // Any actionType not matched above lands here, so target must be a
                // LiveTrackingActivity; the device id becomes "null" when vehicle is null, while
                // the user name and password are passed as null.
                val activity = target as LiveTrackingActivity
                activity.viewModel
                    .getWebSocketSession(
                        "${activity.vehicle?.deviceId}",
                        activity.vehicle?.wsUserName,
                        activity.vehicle?.wsPassword
                    )
            }
        }
    }
}
