package unnamed

import android.app.Application
import androidx.lifecycle.Observer
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RC_ViewModel

/**
 * The RC book save answer. The repository posts false for every failure and the saved data
 * otherwise: a failure shows an error, a save closes the edit screen with a message.
 */
class RcSaveObserver(private val viewModel: RC_ViewModel, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            else -> if (value == false) {
                viewModel.navigator?.onError(viewModel.getApplication<Application>().getString(R.string.something_went_wrong))
            } else {
                viewModel.navigator?.onErrorClose("RC book saved")
            }
        }
    }
}
