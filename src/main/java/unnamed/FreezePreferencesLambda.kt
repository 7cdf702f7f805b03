package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Wraps a transform so that the preferences it returns are frozen before being handed back.
fun freezePreferences(block: suspend (Preferences) -> Preferences): suspend (Preferences) -> Preferences =
    { preferences ->
        val updated = block(preferences)
        (updated as MutablePreferences).freeze()
        updated
    }
