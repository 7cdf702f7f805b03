/*
 * Starts the trip delete and trip list requests, each through a new repository instance. Each
 * result is observed with the navigator as lifecycle owner, and a TripResponseHandler receives 0
 * for delete or 1 for the list.
 */
package com.mivora.msbtrack.ui.trip

import android.app.Application
import com.mivora.msbtrack.network.model.BaseViewModel
import unnamed.LiveDataObserver
import unnamed.TripResponseHandler

class AdminTripVM(application: Application) : BaseViewModel<AdminTripV>(application) {

    fun callDeleteDriverTrip(paramBody: HashMap<String, Any>) {
        // The navigator must be an AdminTripFragment, or the cast throws a ClassCastException.
        AdminTripDeleteRepo(getApplication(), "api.fleet.example")
            .wsDeleteDriverTrip(paramBody)
            .observe(navigator as AdminTripFragment, LiveDataObserver(TripResponseHandler(this, 0)))
    }

    fun callDriverTripList(paramBody: String) {
        AdminTripListRepo(getApplication(), "api.fleet.example")
            .wsDriverTripList(paramBody)
            .observe(navigator as AdminTripFragment, LiveDataObserver(TripResponseHandler(this, 1)))
    }

    override fun cancelAPICall() {
        // No implementation required
    }
}
