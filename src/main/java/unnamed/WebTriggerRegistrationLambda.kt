/*
 * Suspending callable that registers one web trigger request through the holder's measurement
 * manager when invoked.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

class WebTriggerRegistrationLambda(
    val host: MeasurementHolder,
    val request: WebTriggerRegistrationRequest
) {
    suspend operator fun invoke() {
        host.measurementManager.registerWebTrigger(request)
    }
}
