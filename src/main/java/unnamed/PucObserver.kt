/*
 * Passes a RootModel result to the view model's navigator. Code 200 reports success with the
 * description, while any other code or a null model goes to handleError. Nothing happens when the
 * navigator is null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUC_ViewModel

class PucObserver(
    val viewModel: PUC_ViewModel,
    val mode: Int
) : Observer<RootModel?> {

    override fun onChanged(model: RootModel?) {
        when (mode) {
            0 -> when (model?.statusCode) {
                // The !! cannot fail here, because matching 200 means the model is non-null.
                200 -> viewModel.navigator?.run { onSuccess(model!!.statusDescription) }
                else -> viewModel.navigator?.run { handleError(model?.statusCode, model?.statusDescription) }
            }
            else -> when (model?.statusCode) {
                200 -> viewModel.navigator?.run { onSuccess(model!!.statusDescription) }
                else -> viewModel.navigator?.run { handleError(model?.statusCode, model?.statusDescription) }
            }
        }
    }
}
