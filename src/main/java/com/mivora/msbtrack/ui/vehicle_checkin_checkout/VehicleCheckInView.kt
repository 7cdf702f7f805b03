/*
 * Defines the vehicle check-in view contract, which adds nothing to the admin dashboard view it
 * extends.
 */
package com.mivora.msbtrack.ui.vehicle_checkin_checkout

import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardView

interface VehicleCheckInView:AdminDashboardView {
}
