/*
 * Adapts the platform ad-ID service to the Jetpack AdIdManager API. It turns the service's
 * callback into a suspending call and rebuilds the result as a Jetpack AdId.
 */
package unnamed

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import kotlinx.coroutines.suspendCancellableCoroutine

public class AdIdManagerCompat(context: Context) : AdIdManager() {
    private val platformManager: android.adservices.adid.AdIdManager

    /**
     * The property is typed as non-null, so a null from getSystemService throws at construction.
     */
    init {
        val service: android.adservices.adid.AdIdManager =
            context.getSystemService(android.adservices.adid.AdIdManager::class.java)
        platformManager = service
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    @DoNotInline
    public override suspend fun getAdId(): AdId {
        // The outcome receiver resumes the coroutine with the platform AdId or throws its error.
        // Only adId and the limit flag are copied out.
        return suspendCancellableCoroutine<android.adservices.adid.AdId> { adIdCallback ->
            platformManager.getAdId(ExecutorLambda(2),
                adIdCallback.asOutcomeReceiver())
        }
            .run { AdId(adId, isLimitAdTrackingEnabled) }
    }
}
