/*
 * Routes many unrelated Android, Firebase and Maps callbacks through one class that holds only a
 * kind, a target and an argument. Each method casts target and argument to the types its case
 * expects. onCancel, attachCompleter, handle, onClose and onMapLoaded ignore kind, while execute,
 * then and onComplete branch on it. A caller must pair kind, target and argument consistently,
 * because a mismatch fails at the first cast with ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardNew
import com.mivora.msbtrack.ui.admin_dashboard.ExpiredVehicleListAdapter
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap
import com.mivora.msbtrack.util.AppLog
import com.mivora.msbtrack.util.ForceUpdateChecker
import java.util.Date

/**
 * Shared callback for several interfaces; [kind] selects the branch where an
 * interface method handles more than one case.
 */
class TaggedCallbackDispatcher(
  val kind: Int,
  val target: Any, val argument: Any?) : CancellationSignal.OnCancelListener, CallbackToFutureAdapter.Resolver<Any>,
    SynchronizationGuard.CriticalSection<Any?>,
  Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SearchView.OnCloseListener,
  GoogleMap.OnMapLoadedCallback, OnCompleteListener<Any?> {
  /**
   * Ending the Animator jumps it straight to its final state. The log line is built only when
   * FragmentManager's verbose logging is enabled.
   */
  override fun onCancel() {
    (target as Animator).end()
    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
      Log.v(
        "FragmentManager",
        "Animator from operation " + argument as SpecialEffectsController.Operation + " has been canceled."
      )
    }
  }

  /**
   * Kind 2 marks the whole iterable of events as successfully sent. Any other kind reads argument
   * as a map from log source name to dropped count. For example, an entry "src" to 3 records 3L
   * events dropped for "src" with the INVALID_PAYLOD reason. Both paths return null because the
   * critical section produces no value.
   */
  override fun execute(): Any? {
    when (kind) {
      2 -> {
        (target as Uploader).eventStore.recordSuccess(argument as Iterable<*>)
        return null
      }
      else -> {
        for ((key, value) in (argument as Map<*, *>).entries) {
          (target as Uploader).clientHealthMetricsStore.recordLogEventDropped((value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String)
        }
        return null
      }
    }
  }

  /**
   * The completion handler forwards the coroutine Deferred's outcome to the completer once it
   * finishes. The argument is returned as the resolver's result object.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
    val deferred = target as kotlinx.coroutines.Deferred<Any>
    deferred.invokeOnCompletion(CompleterHandler(completer, deferred))
    return argument
  }

  /**
   * The same provider goes to both handlers, target first and then argument.
   */
  override fun handle(provider: Provider<Any?>) {
    (target as Deferred.DeferredHandler<Any?>).handle(provider)
    (argument as Deferred.DeferredHandler<Any?>).handle(provider)
  }

  /**
   * Kind 5 retries through FcmBroadcastProcessor.a only on Android O or later when the task result
   * equals 402; otherwise it passes the task through unchanged. Kind 6 removes the key from the
   * holder's map while synchronized on the holder, then returns the task. Any other kind records
   * the remote config fetch outcome and returns the task.
   */
  override fun then(task: Task<Any?>): Any? {
    if (kind == 5) {
      val context = target as Context
      val originalIntent = argument as Intent
      return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
        FcmBroadcastProcessor.a(context, originalIntent).continueWith(
          ContinuationAdapter(22),
          CrashlyticsReportHandler(10)
        )
      } else {
        task
      }
    } else if (kind == 6) {
      val holder = target as KeyedMapHolder
      val key = argument as String
      synchronized(holder) {
        holder.map.remove(key)
        return task
      }
    } else {
      val configFetchHandler = target as ConfigFetchHandler
      val date = argument as Date
      if (task.isSuccessful) {
        val metadataClient = configFetchHandler.frcMetadata
        // On success it writes status -1 and stores the fetch time from date as epoch
        // milliseconds. The write happens inside a block synchronized on metadataClient.b.
        synchronized(metadataClient.b) { metadataClient.frcMetadata.edit().putInt("last_fetch_status", -1)
          .putLong("last_fetch_time_in_millis", date.time)
          .apply() }
      } else {
        // A failure is recorded as status 2 when throttled and status 1 for any other exception. A
        // failed task with no exception leaves the metadata untouched.
        val e = task.exception
        if (e != null) {
          if (e is FirebaseRemoteConfigFetchThrottledException) {
            val metadataClient = configFetchHandler.frcMetadata
            synchronized(metadataClient.b) { metadataClient.frcMetadata.edit().putInt("last_fetch_status", 2).apply() }
          } else {
            val metadataClient = configFetchHandler.frcMetadata
            synchronized(metadataClient.b) { metadataClient.frcMetadata.edit().putInt("last_fetch_status", 1).apply() }
          }
        }
      }
      return task
    }
  }

  /**
   * This refills the adapter with the dashboard's expired vehicles. Returning false lets
   * SearchView carry out its default close handling.
   */
  override fun onClose(): Boolean {
      (target as ExpiredVehicleListAdapter).updateVehicleList((argument as AdminDashboardNew).expiredVehicles)
      return false
  }

  /**
   * Kind 0 hands the intent to the service's a method whatever the task outcome. Any other kind
   * runs the force update check, but only after a successful fetch.
   */
  override fun onComplete(task: Task<Any?>) {
    when (kind) {
      0 -> (target as EnhancedIntentService).a(argument as Intent)
      else -> if (task.isSuccessful) {
          val firebaseRemoteConfig = (target as ForceUpdateChecker).firebaseRemoteConfig

          if (firebaseRemoteConfig.getBoolean("force_update_required")) {

              val currentVersion = firebaseRemoteConfig.getString("force_update_current_version")
              var appVersion = ""
              var appVersionCode = 0L

          try {
              appVersion = (argument as AppCompatActivity).getPackageManager()
                  ?.getPackageInfo(argument.getPackageName(), 0)?.versionName.toString()
              // Letters and hyphens are stripped from the version name, so "2.4.1-beta" becomes
              // "2.4.1" for the comparison below. If the package is not found, appVersion stays
              // empty and the error is logged.
              appVersion = appVersion.replace("[a-zA-Z]|-".toRegex(), "")
          } catch (e: PackageManager.NameNotFoundException) {
              AppLog.error((target as ForceUpdateChecker).TAG, "${e.message}")
          }

          try {
              // longVersionCode exists from API 28 onward, and older versions read the int
              // versionCode instead. If the package info is missing, the code counts as 0.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                  val pInfo: PackageInfo? = (argument as AppCompatActivity)
                      .getPackageManager()?.getPackageInfo((argument as AppCompatActivity)
                          .getPackageName(), 0)

                  appVersionCode = pInfo?.longVersionCode ?: 0L
              } else {
                  val pInfo: PackageInfo? = (argument as AppCompatActivity)
                      .getPackageManager()?.getPackageInfo(
                          (argument as AppCompatActivity).getPackageName(), 0
                      )
                  appVersionCode = (pInfo?.versionCode ?: 0).toLong()
              }
          } catch (e: PackageManager.NameNotFoundException) {
              AppLog.error((target as ForceUpdateChecker).TAG, "${e.message}")
          }

          val forceUpdateVersionCode =
              firebaseRemoteConfig.getString("force_update_android_version_code")

          // The listener is notified only when the remote code is a non-empty digit string, the
          // remote version name is set, the remote code exceeds the installed one, and the names
          // differ. For example, remote 15 against installed 12, with "2.5" against "2.4.1",
          // triggers the notice. An installed name of "2.5" would suppress it.
          if (!TextUtils.isEmpty(forceUpdateVersionCode) &&
              TextUtils.isDigitsOnly(forceUpdateVersionCode) &&
              !TextUtils.isEmpty(currentVersion) &&
              forceUpdateVersionCode.toLong() > appVersionCode &&
              currentVersion != appVersion) {

              (target as ForceUpdateChecker).listener?.onUpdateNeeded((target as ForceUpdateChecker).firebaseRemoteConfig)
          }
        }
      }
    }
  }

  override fun onMapLoaded() {
    // LatLngBounds.Builder.build needs at least one included point. The camera fits the bounds
    // with 100 pixels of padding and is skipped when map is null.
    val bounds = (target as LatLngBounds.Builder).build()
    (argument as LiveTrackingGoogleMap).map?.animateCamera(
      CameraUpdateFactory.newLatLngBounds(bounds, 100))
  }
}
