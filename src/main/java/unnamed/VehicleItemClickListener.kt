/*
 * Handles a tap in a vehicle list shown in an AlertDialog. The dialog is dismissed first, and then
 * the tapped item's text, its position and the vehicleIndex given at construction go to
 * onVehicleSelect.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.util.VehicleFilterAdapter

class VehicleItemClickListener( val `$this_apply`: AlertDialog,
                                val `$vehicleSelectionInterface`: OnVehicleSelection,
                                val `$adapter`: VehicleFilterAdapter,
                                val `$vehicleIndex`: Int ) : AdapterView.OnItemClickListener
{
    override fun onItemClick( parent: AdapterView< *>?, view:View?, position:Int, id:Long )
    {
        `$this_apply`.dismiss()
        val callback: OnVehicleSelection = `$vehicleSelectionInterface`
        val adapter = `$adapter`
        // If getItem returns null at this position, the !! throws NullPointerException after the
        // dialog has already closed. The callback receives the item's toString, not the item
        // itself.
        val item =  adapter.getItem( position )!!
        callback.onVehicleSelect( item.toString(), position, `$vehicleIndex` )
    }
}
