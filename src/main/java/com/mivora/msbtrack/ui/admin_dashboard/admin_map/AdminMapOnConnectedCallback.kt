/*
 * Declares a LocationCallback subclass that overrides none of its methods.
 */
package com.mivora.msbtrack.ui.admin_dashboard.admin_map

import com.google.android.gms.location.LocationCallback

class AdminMapOnConnectedCallback : LocationCallback()
