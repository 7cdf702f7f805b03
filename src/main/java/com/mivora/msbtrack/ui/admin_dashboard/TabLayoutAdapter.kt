/*
 * Supplies three ViewPager2 pages: position 0 gives a dashboard fragment, 1 a vehicle list and any
 * other position a geofence list, each built by newInstance from the constructor's vehicles,
 * statuses and child organization ID.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel

internal class TabLayoutAdapter(
    fragment: Fragment,
    private val arrVehicles: List<VehicleModel>,
    private val vehicleStatusList: List<VehicleStatusModel>,
    private val childOrgID: Long
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return DashboradAdminFragment().newInstance(arrVehicles, vehicleStatusList, childOrgID)
            1 -> return VehicleListFragment().newInstance(arrVehicles, vehicleStatusList, childOrgID)
            else -> return GeoFenceListFragment().newInstance(arrVehicles, vehicleStatusList, childOrgID)
        }
    }

    /**
     * Fixed at 3, so the else branch in createFragment serves position 2.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
