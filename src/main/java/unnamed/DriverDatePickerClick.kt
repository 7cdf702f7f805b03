/*
 * Click listener that opens a driver date picker dialog for the profile fragment, with id choosing
 * the arguments passed.
 */
package unnamed

import android.view.View

import com.mivora.msbtrack.ui.profile.DriverProfileFrg
import com.mivora.msbtrack.util.DriverDatePickerFragment

/* Date Picker Clicks */
class DriverDatePickerClick(val fragment: DriverProfileFrg, val id:Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            // Id 0 passes -18 and sets the first flag; every other id passes 0 and sets the second
            // flag instead.
            0->{
                DriverDatePickerFragment().showDatePickerDialog(fragment.fragmentManager,
                    -18,true,false,false,fragment)
            }
            else -> {
                DriverDatePickerFragment().showDatePickerDialog(fragment.fragmentManager,
                    0,false,true,false,fragment)
            }
        }
    }
}
