/*
 * Handles a corrupted settings DataStore by logging a warning tagged SessionsSettings with the
 * process name and the exception, then answering with a fresh empty Preferences instead of
 * rethrowing.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import com.google.firebase.sessions.ProcessDetailsProvider

/** Log when the settings CorruptionException is thrown. */
object SettingsCorruptionHandler : (CorruptionException) -> Preferences {
  override fun invoke(ex: CorruptionException): Preferences {
    Log.w("SessionsSettings", "CorruptionException in settings DataStore in ${ProcessDetailsProvider.getProcessName()}.", ex)
    return PreferencesFactory.createEmpty()
  }
}
