package unnamed

import android.content.Intent
import android.view.View

import com.mivora.msbtrack.network.model.PUCDetailModel
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUCListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity

/**
 * When user clicks on an item of the PUC list
 * Opens the PUC edit screen or the full screen PUC image
 */
class PucItemClickListener(
    /**
     * PUC apdater
     */
    @JvmField val adapter: PUCListAdapter,

    /**
     * PUC detail model
     */
    @JvmField val pucDetailModel: PUCDetailModel,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 opens the edit screen; any other kind opens the full screen image.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val intent = Intent(adapter.context, PucMasterEditActivity::class.java)
                // The target screens read these extras, so their keys must match exactly.
                intent.putExtra("Model", adapter.pucModel)
                intent.putExtra("ID", pucDetailModel.vEHICLE_ID)
                // Throws if the adapter has no context.
                adapter.context!!.startActivity(intent)
            }

            else -> {
                val intent = Intent(adapter.context, FullScreenImageAct::class.java)
                intent.putExtra("type", "puc")
                intent.putExtra("VehicleId", pucDetailModel.vEHICLE_ID)
                intent.putExtra("fileURL", pucDetailModel.fILE_URL)
                // The image screen is started from the adapter's activity, not from its context.
                adapter.pucMasterActivity.startActivity(intent)
            }
        }
    }
}
