package unnamed

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

/**
 * Asks the measurement manager of [service] to delete the registrations described by [request].
 */
class DeleteRegistrationsCall(
    val service: MeasurementHolder,
    val request: DeletionRequest
) {
  /** Deletes the registrations described by [request]. */
  suspend operator fun invoke() {
    // This suspends until the manager finishes; failures are not caught here and reach the caller.
    service.measurementManager.deleteRegistrations(request)
  }
}
