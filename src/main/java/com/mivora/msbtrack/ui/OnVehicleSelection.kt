/*
 * Declares callbacks for selecting a vehicle by name, position and count, and for cancelling the
 * search.
 */
package com.mivora.msbtrack.ui

interface OnVehicleSelection {
    fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass:Int)
    fun onCanceledSearch()
}
