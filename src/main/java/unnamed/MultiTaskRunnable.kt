/*
 * Runs one of many unrelated jobs from a single Runnable, chosen by taskId in run(). The stored
 * values receiver, argument and extra carry that job's inputs, and each branch casts them to the
 * types it expects. A constructor call must therefore pair a taskId with values of matching types,
 * or run() fails with a ClassCastException. Branch 2 shows the chaining pattern: it computes a
 * result, then posts a new instance with taskId 1 to a Handler, which hands the result to a
 * Consumer on that Handler's thread. Any taskId without its own branch is run as a two-argument
 * function.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.core.util.Consumer

import bolts.CancellationToken

import com.android.volley.Request
import com.android.volley.Response
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.zzd
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.common.internal.Asserts
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzb
import com.google.android.gms.internal.measurement.zzby
import com.google.android.gms.internal.measurement.zzc
import com.google.android.gms.internal.measurement.zzcv
import com.google.android.gms.measurement.internal.zzad
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzgl
import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zzii
import com.google.android.gms.measurement.internal.zzkp
import com.google.android.gms.measurement.internal.zzmz
import com.google.android.gms.measurement.internal.zznc
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.min

import kotlinx.coroutines.runBlocking

class MultiTaskRunnable(
        val receiver: Any?,
        val argument: Any?,
        var taskId: Int,
        val extra: Any?
) : Runnable  {

    /**
     * Takes the same four values in a different order and forwards them to the primary
     * constructor, so callers must mind which position holds the Int.
     */
    constructor(argument: Any?, extra: Any?, receiver: Any?, taskId: Int) : this(receiver, argument, taskId, extra)

    /**
     * Fixes taskId to 21, so run() takes the report-sending branch with the sender, report and
     * completion source in the slots that branch reads.
     */
    constructor(
            sender: RetryingReportSender,
            report: CrashlyticsReportWithSessionId,
            source: TaskCompletionSource<*>
    ) : this(sender, report, 21, source)

    override fun run() {
        when (taskId) {
            0 -> {
                if (MediaBrowserCompat.DEBUG) {
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=${argument as ComponentName?} binder=${extra as IBinder?}")
                }
                receiver as MediaServiceConnection
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
            1 -> {
                // Second half of branch 2: argument holds the consumer and extra holds the value
                // produced on the other thread.
                val responseListener: Consumer<Any?> = argument as Consumer<Any?>
                val resultObj: Any? = extra
                responseListener.accept(resultObj)
            }
            2 -> {
                // The callable runs on the current thread, and any exception it throws becomes a
                // null result rather than propagating.
                val resultObj: Any? = try {
                    (argument as Callable<Any?>).call()
                } catch (e: Exception) {
                    null
                }
                // Resolves to the primary constructor (receiver = this, argument = listener,
                // taskId = 1, extra = result), so the posted instance runs branch 1 on the
                // Handler's thread.
                val responseListener = extra as (Consumer<Any?>)
                (receiver as Handler).post(MultiTaskRunnable(this, responseListener, 1, resultObj))
            }
            3 -> {
                val parentId: String? = argument as String?
                val options: Bundle? = extra as Bundle?
                val serviceImpl = (receiver as androidx.media.i)
                // For every key in serviceImpl.d.b, the value mapped to that key is passed with
                // the same parentId and options to serviceImpl.b.
                for (binder in serviceImpl.d.b.keys) {
                    serviceImpl.b(serviceImpl.d.b[binder] as androidx.media.e?, parentId, options)
                }
            }
            4 -> {
                MiscUtils.throwIfNotNull(receiver)
                throw NullPointerException()
            }
            5 -> {
                // Blocks the calling thread until the coroutine built from this instance
                // completes.
                runBlocking(block = AwaitContextLambda(this, null))
            }
            6 -> {
                val ct: CancellationToken? = argument as CancellationToken?
                val tcs: bolts.TaskCompletionSource<Any?> = extra as bolts.TaskCompletionSource<Any?>

                // Cancellation is checked once, before the callable runs; a token that is
                // cancelled later does not stop a call already in progress.
                if (ct != null && ct.isCancellationRequested)
                    tcs.setCancelled()
                else try {
                    tcs.setResult((receiver as Callable<Any?>).call())
                } catch (ex: CancellationException) {
                    tcs.setCancelled()
                } catch (ex: Exception) {
                    tcs.setError(ex)
                }
            }
            7 -> {
                val request = argument as Request<Any?>

                // If this request has canceled, finish it and don't deliver.
                if (request.isCanceled) {
                    request.finish("canceled-at-delivery")
                } else {
                    val response = extra as Response<Any?>

                    // Deliver a normal response or error, depending.
                    if (response.isSuccess) {
                        request.deliverResponse(response.result)
                    } else {
                        request.deliverError(response.error)
                    }
                    // If this is an intermediate response, add a marker, otherwise we're done
                    // and the request can be finished.
                    if (response.intermediate) {
                        request.addMarker("intermediate-response")
                    } else {
                        request.finish("done")
                    }

                    // If we have been provided a post-delivery runnable, run it.
                    (receiver as Runnable?)?.run()
                }
            }
            8 -> {
                val key = argument as CacheKey?
                val encodedImage = extra as EncodedImage?
                try {
                    // The finally block runs whether or not this write throws, so the key and
                    // image pair always leaves f and the image is always closed.
                    BufferedDiskCache.b(receiver as BufferedDiskCache, key, encodedImage)
                } finally {
                    (receiver as BufferedDiskCache).f.remove(key, encodedImage)
                    EncodedImage.closeSafely(encodedImage)
                }
            }
            9 -> {
                val lifecycleFragment = receiver as com.google.android.gms.common.api.internal.zzb
                val lifecycleCallback = argument
                // The callback is replayed up to the level that b has reached. For example, b == 3
                // gives onCreate, onStart and onResume in that order, and b == 5 gives all five
                // calls.
                if (lifecycleFragment.b > 0) {
                    lifecycleCallback as LifecycleCallback
                    // onCreate receives the bundle stored in c under the key held in extra, or
                    // null when c is null.
                    lifecycleCallback.onCreate(if (lifecycleFragment.c != null) (lifecycleFragment.c?.getBundle(extra as String?)) else null)
                }
                if (lifecycleFragment.b >= 2) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onStart()
                }
                if (lifecycleFragment.b >= 3) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onResume()
                }
                if (lifecycleFragment.b >= 4) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onStop()
                }
                if (lifecycleFragment.b >= 5) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onDestroy()
                }
            }
            // Same replay sequence as branch 9, applied to a receiver of a different type.
            10 -> {
                val lifecycleFragment = receiver as zzd
                val lifecycleCallback = argument
                if (lifecycleFragment.b > 0) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onCreate(if (lifecycleFragment.c != null) (lifecycleFragment.c?.getBundle(extra as String?)) else null)
                }
                if (lifecycleFragment.b >= 2) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onStart()
                }
                if (lifecycleFragment.b >= 3) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onResume()
                }
                if (lifecycleFragment.b >= 4) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onStop()
                }
                if (lifecycleFragment.b >= 5) {
                    lifecycleCallback as LifecycleCallback
                    lifecycleCallback.onDestroy()
                }
            }
            11 -> {
                // Throws if called on the main thread, because the decode and the latch wait below
                // would block that thread.
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread")
                var bitmap: Bitmap? = null
                val uri = argument as Uri?
                val parcelFileDescriptor = extra as ParcelFileDescriptor?
                if (parcelFileDescriptor != null) {
                    try {
                        // An OutOfMemoryError is logged and leaves bitmap null. A null descriptor
                        // also leaves it null, and in both cases null is still posted for the uri.
                        bitmap = BitmapFactory.decodeFileDescriptor(
                                parcelFileDescriptor.fileDescriptor)
                    } catch (e: OutOfMemoryError) {
                        Log.e(
                                "ImageManager", "OOM while loading bitmap for uri: " + uri,
                                e)
                    }
                    // The descriptor is closed even when decoding failed, and a close error is
                    // only logged.
                    try {
                        (extra as ParcelFileDescriptor).close()
                    } catch (e: IOException) {
                        Log.e(
                                "ImageManager", "closed failed", e)
                    }
                }
                // The latch is handed to the posted task, and this thread waits until it is
                // counted down or the wait is interrupted.
                val countDownLatch = CountDownLatch(1)

                val receiver = receiver as ImageManager
                receiver.b.post(com.google.android.gms.common.images.b(receiver, uri, bitmap, countDownLatch))
                try {
                    countDownLatch.await()
                } catch (e: InterruptedException) {
                    Log.w("ImageManager", "Latch interrupted while posting $uri")
                }
            }
            12 -> {
                val receiver = receiver as zzgl
                val referrerClient = receiver.b
                val packageName = receiver.a
                val referrerService = argument as zzby?
                val measurement = referrerClient.a
                measurement.zzl().zzt()
                if (referrerService != null) {
                    // The request bundle carries only the package name read from receiver.a.
                    val bundle = Bundle()
                    bundle.putString("package_name", packageName)
                    try {
                        // A null reply and a thrown exception are both logged rather than
                        // rethrown.
                        if (referrerService.zza(bundle) == null) {
                            measurement.zzj().zzg().zza("Install Referrer Service returned a null response")
                        }
                    } catch (e: Exception) {
                        measurement.zzj().zzg()
                                .zza("Exception occurred while retrieving the Install Referrer", e.message)
                    }
                } else {
                    // Reached when no referrer service object was supplied in argument.
                    measurement.zzj().zzu().zza("Attempting to use Install Referrer Service while it is not initialized")
                }
                referrerClient.a.zzl().zzt()
                throw IllegalStateException("Unexpected call on client side")
            }
            13 -> {
                val receiver = receiver as zzhj
                receiver.a.G()
                val propertyParcel = argument as zzad
                val value = propertyParcel.zzc.zza()
                // Chooses between two handlers depending on whether the parcel's zzc.zza() value
                // is null.
                if (value == null) {
                    receiver.a.h(propertyParcel, extra as zzo?)
                } else {
                    receiver.a.x(propertyParcel, extra as zzo?)
                }
            }
            14 -> {
                val receiver = receiver as zzhj
                receiver.a.G()
                receiver.a.j(argument as zzbg?, extra as String?)
            }
            15 -> {
                val receiver = receiver as zzhj
                var event = argument as zzbg
                // "_cmp" events whose "_cis" parameter is "referrer broadcast" or "referrer API"
                // are logged and renamed to "_cmpx", keeping their parameters, origin and
                // timestamp.
                if ("_cmp" == event.zza) {
                    val params = event.zzb
                    if (params != null && params.zza() != 0) {
                        val string = event.zzb.a.getString("_cis")
                        if ("referrer broadcast" == string || "referrer API" == string) {
                            receiver.a.zzj().zzn()
                                    .zza("Event has been filtered ", event.toString())
                            event = zzbg("_cmpx", event.zzb, event.zzc, event.zzd)
                        }
                    }
                }
                val metadata = extra as zzo
                // Without a config for this app id, the event goes straight to receiver.d and the
                // rest of the branch is skipped.
                if (!receiver.a.zzi().zzl(metadata.zza)) {
                    receiver.d(event, metadata)
                    return
                }
                receiver.a.zzj().zzp().zza("EES config found for", metadata.zza)
                val configStore = receiver.a.zzi()
                val str: String? = metadata.zza
                // An empty app id yields null here instead of a map lookup, which sends the event
                // down the "not loaded" path.
                val ees =
                        (if (TextUtils.isEmpty(str)) null else configStore.h[str]) as zzb?
                if (ees == null) {
                    receiver.a.zzj().zzp().zza("EES not loaded for", metadata.zza)
                    receiver.d(event, metadata)
                    return
                }
                // return@mainLabel leaves only this block and continues to the edit handling
                // below, while the plain return in the block ends run() entirely. The event
                // therefore reaches the edit checks only when ees.zza accepts it.
                run mainLabel@ {
                    try {
                        val paramMap = zzmz.m(event.zzb.zzb(), true)
                        // Falls back to the raw event name when zzii.zza has no mapping for it.
                        var eventName = zzii.zza(event.zza)
                        if (eventName == null) {
                            eventName = event.zza
                        }
                        if (ees.zza(
                                        com.google.android.gms.internal.measurement.zzad(eventName, event.zzd, paramMap)
                                )
                        ) {
                            return@mainLabel
                        }
                    } catch (e: zzc) {
                        receiver.a.zzj().zzg()
                                .zza("EES error. appId, eventName", metadata.zzb, event.zza)
                    }
                    receiver.a.zzj().zzp().zza("EES was not applied to event", event.zza)
                    receiver.d(event, metadata)
                    return
                }
                // When ees.zzd() is true, the event rebuilt from ees.zza().zzb() replaces the
                // original. Otherwise the original is passed on.
                if (ees.zzd()) {
                    receiver.a.zzj().zzp().zza("EES edited event", event.zza)
                    receiver.d(
                            zzmz.h(ees.zza().zzb()),
                            metadata
                    )
                } else {
                    receiver.d(event, metadata)
                }
                // Each extra event listed by ees.zza().zzc() is also logged and passed to
                // receiver.d with the same metadata.
                if (ees.zzc()) {
                    val it = ees.zza().zzc().iterator()
                    while (it.hasNext()) {
                        val createdEvent: com.google.android.gms.internal.measurement.zzad? = it.next()
                        receiver.a.zzj().zzp().zza("EES logging created event", createdEvent!!.zzb())
                        receiver.d(zzmz.h(createdEvent), metadata)
                    }
                }
            }
            16 -> {
                val receiver = receiver as zzhj
                receiver.a.G()
                val attribute = argument as zznc
                // Chooses between two handlers depending on whether attribute.zza() returns null.
                if (attribute.zza() == null) {
                    receiver.a.n(attribute.zza, extra as zzo?)
                } else {
                    receiver.a.k(attribute, extra as zzo?)
                }
            }
            17 -> {
                val lazyLabel = argument
                val lazyLabel2 = extra as zzcv?
                val receiver = receiver as zzkp
                var body: String? = null
                try {
                    // When the zzh() check fails, both stored copies of the id are cleared to
                    // null, and the fetch is skipped.
                    if (!receiver.zzk().e().zzh()) {
                        receiver.zzj().zzv()
                            .zza("Analytics storage consent denied; will not get app instance id")
                        receiver.zzm().h(null as String?)
                        receiver.zzk().e.zza(null as String?)
                        return
                    }
                    val service = receiver.c
                    if (service == null) {
                        receiver.zzj().zzg().zza("Failed to get app instance id")
                        return
                    }
                    Preconditions.checkNotNull(lazyLabel as zzo)
                    // A null body leaves the stored values unchanged, but e() is still called.
                    body = service.zzb(lazyLabel)
                    if (body != null) {
                        receiver.zzm().h(body)
                        receiver.zzk().e.zza(body)
                    }
                    receiver.e()
                    return
                } catch (e2: RemoteException) {
                    receiver.zzj().zzg().zza("Failed to get app instance id", e2)
                    return
                } finally {
                    // Runs on every exit, including the consent and null-service returns, so
                    // zzq().zza always receives lazyLabel2 together with body, which is null
                    // unless the fetch returned a value.
                    receiver.zzq().zza(lazyLabel2, body)
                }
            }
            18 -> {
                // Same flow as branch 17, except the fetched id is published through this
                // reference while its monitor is held.
                val atomicReference: AtomicReference<Any?> = argument as AtomicReference<Any?>
                synchronized(atomicReference) {
                    try {
                        if (!(receiver as zzkp).zzk().e().zzh()) {
                            (receiver as zzkp).zzj().zzv()
                                .zza("Analytics storage consent denied; will not get app instance id")
                            (receiver as zzkp).zzm().h(null as String?)
                            (receiver as zzkp).zzk().e.zza(null as String?)
                            // Denied consent stores null in the reference. A null service, by
                            // contrast, leaves whatever value the reference already held.
                            atomicReference.set(null)
                            return
                        }
                        val service = (receiver as zzkp).c
                        if (service == null) {
                            (receiver as zzkp).zzj().zzg().zza("Failed to get app instance id")
                            return
                        } else {
                            Preconditions.checkNotNull(extra as zzo)
                            // The reference is set before the null check, so a null reply from the
                            // service is visible to the waiter as null.
                            atomicReference.set(service.zzb(extra as zzo))
                            val arV = atomicReference.get() as String?
                            if (arV != null) {
                                (receiver as zzkp).zzm().h(arV)
                                (receiver as zzkp).zzk().e.zza(arV)
                            }
                            (receiver as zzkp).e()
                            return
                        }
                    } catch (e: RemoteException) {
                        (receiver as zzkp).zzj().zzg().zza("Failed to get app instance id", e)
                        return
                    } finally {
                        (atomicReference as Object).notify()
                    }
                }
            }
            19 -> {
                val lazyLabel2 = argument
                val receiver = receiver as zzkp
                val service = receiver.c
                if (service == null) {
                    receiver.zzj().zzg().zza("Failed to send default event parameters to service")
                    return
                } else {
                    try {
                        // Throws when argument is null; only a RemoteException from the send is
                        // caught and logged.
                        Preconditions.checkNotNull(lazyLabel2 as zzo)
                        service.zza(extra as Bundle?, lazyLabel2 as zzo)
                    } catch (e3: RemoteException) {
                        receiver.zzj().zzg().zza("Failed to send default event parameters to service", e3)
                        return
                    }
                }
                return
            }
            20 -> (receiver as BadgeDrawable).updateBadgeCoordinates(
                    (argument as View),
                    extra as FrameLayout?
            )
            21 -> {
                val report: CrashlyticsReportWithSessionId
                        = argument as CrashlyticsReportWithSessionId
                val tcs: TaskCompletionSource<CrashlyticsReportWithSessionId?> = extra as TaskCompletionSource<CrashlyticsReportWithSessionId?>
                (receiver as RetryingReportSender).sendReport(report, tcs)
                (receiver as RetryingReportSender).onDemandCounter.resetDroppedOnDemandExceptions()
                // Delay before the next report. With ratePerMinute 10, halfRetryDelay is 6000 ms;
                // with base 2 and calcStep() 3, the delay is 2^3 × 6000 = 48000 ms, logged as
                // "48.00 s". Whatever the inputs, it never exceeds 3600000 ms.
                val halfRetryDelay = 60000.0 / (receiver as RetryingReportSender).ratePerMinute
                val delay = min(Math.pow((receiver as RetryingReportSender).base,
                        (receiver as RetryingReportSender).calcStep().toDouble()) * halfRetryDelay,
                        3600000.0
                )
                Logger.getLogger().d(
                    "Delay for: " +
                            String.format(Locale.US, "%.2f", (delay / 1000)) +
                            " s for report: " +
                            report.sessionId
                )
                try {
                    // Blocks the thread running this task for the computed delay, truncated to
                    // whole milliseconds.
                    Thread.sleep(delay.toLong())
                } catch (e3: InterruptedException) {
                }
            }
            else -> {
                // Every taskId outside 0 to 21 lands here: argument must be a two-argument
                // function, called with extra as an Activity and receiver as a Fragment.
                var fun1 = argument as Function2<Any?, Any?, Any?>
                (((fun1::invoke))((extra as Activity?), (receiver as Fragment)))
            }
        }
    }
}
