package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.zxing.integration.android.IntentIntegrator
import com.mivora.msbtrack.ui.alert.AlertListActivity
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.help.HelpFragment
import com.mivora.msbtrack.ui.navigation.moreoptions.info.VehicleInformationActivity
import com.mivora.msbtrack.ui.qrcodescanner.QrcodeReaderFragment
import com.mivora.msbtrack.ui.subscripction.SubscriptionActivity

/**
 * kind picks the screen: 7 the reports hub's daily alerts (opens the alert list), 8 the help
 * page's copyright line (opens the company web site), 14, 15 and 17 close their screen, and 16
 * starts a QR scan whose result comes back to the fragment's onActivityResult.
 */
class BackClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            7 -> {
                val fragment = target as Fragment
                fragment.startActivity(Intent(fragment.context, AlertListActivity::class.java))
            }
            8 -> ((target as HelpFragment).requireActivity() as BaseActivity<*>).openCompanyWebSite()
            14 -> (target as VehicleInformationActivity).onBackPressed()
            15 -> (target as Activity).onBackPressed()
            16 -> IntentIntegrator.forSupportFragment(target as QrcodeReaderFragment).initiateScan()
            else -> (target as SubscriptionActivity).finish()
        }
    }
}
