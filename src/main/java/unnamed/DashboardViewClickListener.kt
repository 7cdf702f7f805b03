/*
 * Switches the admin dashboard's vehicle list on click, with type choosing the source: 0
 * otherVehicles, 1 and 2 allVehicles, 3 runningVehicles, 4 offlineVehicles, any other value
 * idleVehicles. Each branch gives recylerview_list a new vertical LinearLayoutManager and a new
 * ProductListAdapter over the chosen list, then sets et_v_no to "All". Type 1 also restyles the
 * list, graph and geofence tabs to make the list tab active, and shows the list views. The
 * fragment's lists must be filled before a click, since the adapter is built over them as they
 * stand.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.admin_dashboard.DashboradAdminFragmentOld
import com.mivora.msbtrack.ui.admin_dashboard.ProductListAdapter

class DashboardViewClickListener : View.OnClickListener {
    val type: Int
    val fragment: DashboradAdminFragmentOld
    /**
     * Supplies only the context for the layout manager.
     */
    val view: View

    constructor(fragment: DashboradAdminFragmentOld, view: View, type: Int) {
        this.type = type
        this.fragment = fragment
        this.view = view
    }


    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Types 0, 3, 4 and the default clear fragment.vehicles before switching; types 1
                // and 2 leave it as is.
                fragment.vehicles.clear()
                fragment.recylerview_list.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                // Each click builds a fresh adapter over the list, replacing whatever adapter was
                // set before.
                fragment.recylerview_list.adapter =
                    ProductListAdapter(fragment.requireActivity(), fragment.otherVehicles)
                // et_v_no is reset to All in every branch, whatever text it held.
                fragment.et_v_no.setText("All")
            }
            1 -> {
                // Marks the list tab as selected with the dark primary colour and bold text, and
                // resets the graph and geofence tabs to black regular text.
                fragment.img_list.setBackgroundResource(R.drawable.ic_outline_format_list_bulleted_24)
                fragment.txt_list.setTextColor(fragment.requireActivity().getColor(R.color.colorPrimaryDark))
                fragment.txt_list.typeface = Typeface.DEFAULT_BOLD


                fragment.img_graph.setBackgroundResource(R.drawable.ic_pie_deselected_chart)
                fragment.txt_graph.setTextColor(fragment.requireActivity().getColor(R.color.black))
                fragment.txt_graph.typeface = Typeface.DEFAULT


                fragment.img_geoFence.setBackgroundResource(R.drawable.ic_fence_deselected)
                fragment.txt_geoFence.setTextColor(fragment.requireActivity().getColor(R.color.black))
                fragment.txt_geoFence.typeface = Typeface.DEFAULT

                // Shows the list, its search bar and buttonsList, and hides lbl_status_r,
                // linearLayout and list_geofence; binding!! throws if the fragment's binding is
                // null.
                fragment.list_frame.visibility = View.VISIBLE
                fragment.lbl_status_r.visibility = View.GONE
                fragment.lay_list_search.visibility = View.VISIBLE
                fragment.linearLayout.visibility = View.GONE
                fragment.binding!!.buttonsList.visibility = View.VISIBLE
                fragment.list_geofence.visibility = View.GONE
                fragment.recylerview_list.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                fragment.recylerview_list.adapter =
                    ProductListAdapter(fragment.requireActivity(), fragment.allVehicles)
                fragment.et_v_no.setText("All")
            }
            2 -> {
                fragment.recylerview_list.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                fragment.recylerview_list.adapter =
                    ProductListAdapter(fragment.requireActivity(), fragment.allVehicles)
                fragment.et_v_no.setText("All")
            }
            3 -> {
                fragment.vehicles.clear()
                fragment.recylerview_list.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                fragment.recylerview_list.adapter =
                    ProductListAdapter(fragment.requireActivity(), fragment.runningVehicles)
                fragment.et_v_no.setText("All")
            }
            4 -> {
                fragment.vehicles.clear()
                fragment.recylerview_list.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                fragment.recylerview_list.adapter =
                    ProductListAdapter(fragment.requireActivity(), fragment.offlineVehicles)
                fragment.et_v_no.setText("All")
            }
            else -> {
                fragment.vehicles.clear()
                fragment.recylerview_list.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                fragment.recylerview_list.adapter =
                    ProductListAdapter(fragment.requireActivity(), fragment.idleVehicles)
                fragment.et_v_no.setText("All")
            }
        }
    }


}
