/*
 * Handles a corrupt sessions DataStore by logging a warning with the current process name and the
 * exception. It then supplies empty preferences as the replacement data.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.firebase.sessions.ProcessDetailsProvider

class CorruptionLogHandler : Function1<CorruptionException, Preferences> {
    override fun invoke(e: CorruptionException): Preferences {
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in ${ProcessDetailsProvider.getProcessName()}.",
            e
        )
        return emptyPreferences()
    }

    companion object {
        /**
         * A single shared instance is enough because invoke keeps no state.
         */
        val instance = CorruptionLogHandler()
    }
}
