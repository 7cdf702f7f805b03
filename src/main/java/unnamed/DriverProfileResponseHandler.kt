/*
 * Routes a DriverProfileModel response to the view behind vm.navigator. Status 200 fills in the
 * profile, 500 reports an expired token, and any other status, including a null model, goes to
 * handleError. Kind 0 only fills in the data on success, while any other kind first shows the
 * success description.
 */
package unnamed

import com.mivora.msbtrack.network.model.DriverProfileModel
import com.mivora.msbtrack.ui.profile.DriverProfileV
import com.mivora.msbtrack.ui.profile.DriverProfileVM

/** Handles different responses for driver profile screen. */
internal class DriverProfileResponseHandler(
    private val vm: DriverProfileVM,
    private val kind: Int
) : (DriverProfileModel?) -> Unit {
  fun handleProfileResponse(model: DriverProfileModel?) {
    when (this.kind) {
      0 -> when (model?.statusCode) {
        // A 200 status means model is non-null, but profileModel must also be present or the !!
        // throws.
        200 -> (vm.navigator as DriverProfileV?)?.fillProfileData(model!!.profileModel!!)
        500 -> (vm.navigator as DriverProfileV?)?.onTokenExpired(model!!.description)
        else -> (vm.navigator as DriverProfileV?)?.handleError(model?.statusCode, model?.description)
      }
      else -> when (model?.statusCode) {
        200 -> {
          (vm.navigator as DriverProfileV?)?.onSuccess(model!!.description)
          (vm.navigator as DriverProfileV?)?.fillProfileData(model!!.profileModel!!)
        }
        500 -> (vm.navigator as DriverProfileV?)?.onTokenExpired(model!!.description)
        else -> (vm.navigator as DriverProfileV?)?.handleError(model?.statusCode, model?.description)
      }
    }
  }

  override fun invoke(model: DriverProfileModel?) = handleProfileResponse(model)
}
