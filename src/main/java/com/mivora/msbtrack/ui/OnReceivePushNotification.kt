/*
 * Declares callbacks for editing, adding and deleting a trip, each given a name, position and
 * count, plus a no-argument AUD callback.
 */
package com.mivora.msbtrack.ui

interface OnReceivePushNotification {
    fun onEditTrip(selectedName: String, selectedPos: Int, countInClass:Int)
    fun onAddTrip(selectedName: String, selectedPos: Int, countInClass:Int)
    fun onAUDTrip()
    fun onDeleteTrip(selectedName: String, selectedPos: Int, countInClass:Int)
}
