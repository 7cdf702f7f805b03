/*
 * Forwards an admin trip network response to the view model's navigator: kind 0 treats it as a
 * deletion reply, any other kind as a trip list reply. If the navigator is null, the response is
 * dropped.
 */
package unnamed

import com.mivora.msbtrack.network.model.AdminTripListM
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.ui.trip.AdminTripV
import com.mivora.msbtrack.ui.trip.AdminTripVM

class TripResponseHandler(private val viewModel: AdminTripVM, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when {
            kind == 0 -> {
                val data = value as RootModel?
                val code = data?.statusCode
                // Only statusCode 200 counts as success. A null response goes to the error branch,
                // which then reports an empty description.
                if (code == null || code != 200) {
                    viewModel.navigator?.onDeleteTripError(data?.statusDescription ?: "")
                } else {
                    // data!! cannot fail here, since a non-null code means data was non-null.
                    viewModel.navigator?.onDeleteTrip(data!!.statusDescription)
                }
            }
            else -> {
                val data = value as AdminTripListM?
                val code = data?.statusCode
                // Same check for lists: on 200 the trip list is passed on, otherwise the
                // description, or an empty string, goes to onTripListError.
                if (code == null || code != 200) {
                    viewModel.navigator?.onTripListError(data?.statusDescription ?: "")
                } else {
                    viewModel.navigator?.onTripList(data!!.adminTripDetailML)
                }
            }
        }
    }
}
