/*
 * Waits for the first Preferences emitted by the data flow of the cache's a member, converts it
 * with toPreferences and passes it to updateSessionConfigs.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.sessions.settings.SettingsCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SettingsUpdateLambda(private val settingsCache: SettingsCache) {
    suspend fun invoke() {
        val data: Flow<Preferences> = settingsCache.a.data
        val preferences = data.first()
        SettingsCache.`_access$updateSessionConfigs`(settingsCache, preferences.toPreferences())
    }
}
