/*
 * Suspends while the given remote settings object runs its settings update.
 */
package unnamed

import com.google.firebase.sessions.settings.RemoteSettings

suspend fun RemoteSettingsUpdateContinuation(remoteSettings: RemoteSettings) {
    remoteSettings.updateSettings()
}
