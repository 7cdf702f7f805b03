package unnamed

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.mivora.msbtrack.ui.fuel.FuelFragment

/**
 * Kind 0 takes the fuel bill photo, any other kind the odometer photo. The camera answers in the
 * fragment's onActivityResult under the matching request code.
 */
class FuelClickListener(private val fragment: FuelFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        when (kind) {
            0 -> fragment.startActivityForResult(intent, fragment.fuelImageRequestCode)
            else -> fragment.startActivityForResult(intent, fragment.odometerRequestCode)
        }
    }
}
