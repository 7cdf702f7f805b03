/*
 * Suspends until the wrapped ad ID manager returns the advertising ID.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.adid.AdId

suspend fun fetchAdId(wrapper: AdIdManagerWrapper): AdId {
    val info = wrapper.adIdManager.getAdId()
    return info
}
