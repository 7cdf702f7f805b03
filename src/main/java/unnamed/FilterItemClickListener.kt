package unnamed

import android.view.View
import com.mivora.msbtrack.ui.admin_dashboard.PopupWindowFilterAdp

/**
 * A row of the organisation filter popup. Kind 0 highlights the tapped row and reports it to the
 * adapter's callback with its organisation.
 */
class FilterItemClickListener(
    private val kind: Int,
    private val adapter: PopupWindowFilterAdp,
    private val holder: PopupWindowFilterAdp.MyViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val position = holder.adapterPosition
                adapter.selectedItem(position)
                adapter.callback?.onItemClick(view, position, adapter.filerList[position])
            }
        }
    }
}
