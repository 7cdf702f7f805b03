package com.mivora.msbtrack.ui.trip

import android.app.Application
import com.mivora.msbtrack.network.model.BaseViewModel

class AdminTripVM(application: Application) : BaseViewModel<AdminTripV>(application) {

    fun callDeleteDriverTrip(paramBody: HashMap<String, Any>) {
        // Each call builds a new repository and observes it with the navigator as the lifecycle
        // owner. The navigator must therefore be an AdminTripFragment for the cast to succeed.
        AdminTripDeleteRepo(getApplication(), "api.fleet.example")
            .wsDeleteDriverTrip(paramBody)
            .observe(navigator as AdminTripFragment) { liveDataResponse ->
                liveDataResponse?.let {
                    navigator?.deleteVehicleObserver(it)
                }
            }
    }

    fun callDriverTripList(paramBody: String) {
        AdminTripListRepo(getApplication(), "api.fleet.example")
            .wsDriverTripList(paramBody)
            .observe(navigator as AdminTripFragment) { liveDataResponse ->
                liveDataResponse?.let {
                    // Null emissions are dropped, so only non-null responses reach the navigator.
                    navigator?.driverTripListObserver(it)
                }
            }
    }

    override fun cancelAPICall() {
        // No implementation required
    }
}
