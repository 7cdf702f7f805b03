package unnamed

import android.content.Intent
import android.view.View
import com.mivora.msbtrack.ui.camera.CameraActivity
import com.mivora.msbtrack.ui.fuel.FuelFragment

/**
 * Kind 0 takes the fuel bill photo, any other kind the odometer photo. The camera screen answers
 * in the fragment's onActivityResult under the matching request code, with the picture's path
 * under "result".
 */
class FuelClickListener(private val fragment: FuelFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(fragment.requireContext(), CameraActivity::class.java)
        when (kind) {
            0 -> fragment.startActivityForResult(intent, fragment.fuelImageRequestCode)
            else -> fragment.startActivityForResult(intent, fragment.odometerRequestCode)
        }
    }
}
