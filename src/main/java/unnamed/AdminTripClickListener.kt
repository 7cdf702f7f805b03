/*
 * Handles a tap on one trip row of the admin trip list, with the action fixed when the listener is
 * built. The adapter supplies the loading dialog, the trip view model and the context, and the
 * listener only holds the one trip it acts on.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.mivora.msbtrack.network.model.AdminTripDetail
import com.mivora.msbtrack.ui.trip.AdminTripAdp
import com.mivora.msbtrack.ui.trip.EditTripAdminAct
import com.mivora.msbtrack.util.Utils

/**
 * OnClickListener for an admin trip-list item. [variant] selects the action:
 *  - 0 → delete the trip (tripId)
 *  - otherwise → open the edit screen (ObjAdminTrip extra)
 */
class AdminTripClickListener(
  @JvmField val adapter: AdminTripAdp,
  @JvmField val adminTripDetail: AdminTripDetail,
  @JvmField val variant: Int,
) : View.OnClickListener {
  public override fun onClick(v: View) {
      val params: HashMap<String, Any>
      when (variant) {
        0 -> {
          // The loading dialog is shown before the delete request is built. If adminTripVM is
          // null, no delete request is sent.
          Utils.loadingShow(adapter.dialog)
          params = HashMap()
          params.put("tripId", adminTripDetail.tripID)
          val viewModel = adapter.adminTripVM
          if (viewModel != null) {
            viewModel.callDeleteDriverTrip(params)
          }
        }
        else -> {
          // The intent is built even when the adapter has no context, but startActivity is only
          // called once the context is non-null.
          val intent: Intent = Intent(adapter.context, EditTripAdminAct::class.java)
          intent.putExtra("ObjAdminTrip", adminTripDetail)
          val context: Context? = adapter.context
          if (context != null) {
            context.startActivity(intent)
          }
        }
      }
  }
}
