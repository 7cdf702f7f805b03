/*
 * Writes a settings switch's new checked state to SessionModel: kind 0 stores the biometric flag,
 * 1 the map label flag, and any other value map dark mode.
 */
package unnamed

import android.widget.CompoundButton

import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.setting.SettingFragment

class SettingToggleListener(private val fragment: SettingFragment, private val kind: Int) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            // requireContext throws if the fragment is detached when the switch changes.
            0 -> SessionModel.saveIsBioMetricEnabled(fragment.requireContext(), isChecked)
            1 -> SessionModel.saveIsMapLabel(fragment.requireContext(), isChecked)
            else -> SessionModel.saveIsMapDarkModeEnabled(fragment.requireContext(), isChecked)
        }
    }
}
