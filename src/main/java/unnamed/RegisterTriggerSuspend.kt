package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Registers [trigger] with the measurement manager of [holder]. */
class RegisterTriggerSuspend(
    @JvmField val holder: MeasurementHolder,
    @JvmField val trigger: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from registerTrigger propagates to the caller unchanged.
        holder.manager.registerTrigger(trigger)
    }
}
