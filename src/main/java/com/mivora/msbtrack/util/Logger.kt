package com.mivora.msbtrack.util

import android.util.Log

/**
 * Writes the app's diagnostic messages to the system log under one tag.
 */
object Logger {
    private const val TAG = "MSBTrack"

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
