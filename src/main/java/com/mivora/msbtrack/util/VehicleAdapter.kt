package com.mivora.msbtrack.util

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The vehicle numbers of a vehicle picker, one row each in the given row layout.
 */
class VehicleAdapter(context: Context, resource: Int, vehicles: List<String>) :
    ArrayAdapter<String>(context, resource, vehicles)
