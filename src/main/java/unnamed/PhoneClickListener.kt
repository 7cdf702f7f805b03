/*
 * On click, dials the stored number through the owning LiveTrackingGoogleMap. It then dismisses
 * the owner's popup window if it is showing and clears the owner's reference to it. Every position
 * value takes these same steps, and with no popup only the dialing happens.
 */
package unnamed

import android.view.View
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap

internal class PhoneClickListener(
  private val owner: LiveTrackingGoogleMap,
  private val phoneNumber: String,
  private val position: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(position) {
      0 -> {
        owner.dialNumber(phoneNumber)
        owner.popupWindow?.apply {
          if (isShowing)
            dismiss()
          owner.popupWindow = null
        }
      }
      else -> {
        owner.dialNumber(phoneNumber)
        owner.popupWindow?.apply {
          if (isShowing)
            dismiss()
          owner.popupWindow = null
        }
      }
    }
  }
}
