package unnamed

import android.content.Intent
import android.view.View
import android.widget.AdapterView

import com.mivora.msbtrack.network.model.PUCDetailModel
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUCListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity

/**
 * When user clicks on an item of the PUC list
 * Opens the PUC edit screen or the full screen PUC image
 */
class PucItemClickListener private constructor(
    /**
     * PUC apdater
     */
    @JvmField val adapter: PUCListAdapter?,

    /**
     * PUC detail model
     */
    @JvmField val pucDetailModel: PUCDetailModel?,
    @JvmField val activity: PucMasterEditActivity?,
    @JvmField val kind: Int
) : View.OnClickListener, AdapterView.OnItemClickListener {

    constructor(adapter: PUCListAdapter, pucDetailModel: PUCDetailModel, kind: Int) : this(adapter, pucDetailModel, null, kind)

    /** The edit screen's dropdowns: kind 0 strokes, 1 fuel, any other kind category. */
    constructor(activity: PucMasterEditActivity, kind: Int) : this(null, null, activity, kind)

    /** A dropdown pick stores the picked entry's id; position indexes the list the dropdown shows. */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = activity!!
        when (kind) {
            0 -> activity.selectedStrokeId = activity.pucModel.STROKE_DROPDOWN!![position].ID
            1 -> activity.selectedFuelId = activity.pucModel._rowFuelType!![position].ID
            else -> activity.selectedCategoryId = activity.pucModel.CATEGORY_DROPDOWN!![position].ID
        }
    }

    /**
     * Kind 0 opens the edit screen; any other kind opens the full screen image.
     */
    override fun onClick(view: View) {
        val adapter = adapter!!
        val pucDetailModel = pucDetailModel!!
        when (kind) {
            0 -> {
                val intent = Intent(adapter.context, PucMasterEditActivity::class.java)
                // The target screens read these extras, so their keys must match exactly.
                intent.putExtra("Model", adapter.pucModel)
                intent.putExtra("ID", pucDetailModel.VEHICLE_ID)
                // Throws if the adapter has no context.
                adapter.context!!.startActivity(intent)
            }

            else -> {
                val intent = Intent(adapter.context, FullScreenImageAct::class.java)
                intent.putExtra("type", "puc")
                intent.putExtra("VehicleId", pucDetailModel.VEHICLE_ID)
                intent.putExtra("fileURL", pucDetailModel.FILE_URL)
                // The image screen is started from the adapter's activity, not from its context.
                adapter.pucMasterActivity.startActivity(intent)
            }
        }
    }
}
