/*
 * Starts Firebase when the process starts and seeds Remote Config with force-update defaults.
 * These are: update required, the installed version name as the current version, and the store
 * link. It then fetches with a 20-second cache and activates only if the fetch succeeds, so the
 * defaults hold until then.
 */
package com.mivora.msbtrack

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivora.msbtrack.util.Utils

class VtsMainApp : Application() {

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        // Enables loading vector drawables from resources through AppCompat
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // versionName can be null; toString below then stores the text "null" as the default
        // version.
        val versionName: String? = Utils.getPackageInfoCompat(
            this.packageManager,
            this.packageName, DEFAULT_INT
        ).versionName

        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val defaultValue = HashMap<String, Any>()

        defaultValue["force_update_required"] = true
        defaultValue["force_update_current_version"] = versionName.toString()
        defaultValue["force_update_store_url"] =
            "https://play.google.com/store/apps/details?id=com.mivora.msbtrack"

        // The defaults task is not awaited, so the fetch starts straight after it.
        firebaseRemoteConfig.setDefaultsAsync(defaultValue)

        // Values are cached for 20 seconds; fetched values apply only after activate(), which
        // runs only on a successful fetch.
        firebaseRemoteConfig.fetch(20).addOnCompleteListener {
            if (it.isSuccessful) {
                firebaseRemoteConfig.activate()
            }
        }
    }
}
