/*
 * Collects string constants used as keys, grouped by the data they belong to. Each constant's
 * value is its own name spelled exactly, so the code that writes a key and the code that reads it
 * stay matched through one definition.
 */
package com.mivora.msbtrack.util

class UniqueKey {
    /**
     * Because each value is const in a companion object, it is inlined where used and read as
     * UniqueKey.NAME without an instance.
     */
    companion object {
        //vehicle data
        const val VEHICLE_ID = "VEHICLE_ID"
        const val MAX_VALUE = "MAX_VALUE"
        const val MIN_VALUE = "MIN_VALUE"
        const val Multiply = "Multiply"
        const val ICON_SIDEBAR = "ICON_SIDEBAR"

        //ResultData
        const val ResultData = "ResultData"

        //track service
        const val LONG = "LONG"
        const val LAT = "LAT"

        //trip data
        const val LastUpdatedTime = "LastUpdatedTime"

        //vehicle list data
        const val DriveName = "DriveName"
        const val Distance = "Distance"
        /**
         * The value repeats the name letter for letter, so any data stored or received under this
         * key must use this exact spelling.
         */
        const val SpeeeLimit = "SpeeeLimit"
        const val ReachTime = "ReachTime"
        const val ADCMax = "ADCMax"
        const val ADCMin = "ADCMin"
        const val ContactNumber = "ContactNumber"

        //vehicle status data
        const val AC_Status = "AC_Status"
        const val VehicleId = "VehicleId"
        const val Latitude = "Latitude"
        const val Longitude = "Longitude"
        const val Power = "Power"
        const val Ignition = "Ignition"
        const val Motion = "Motion"
        const val GPS = "GPS"
        const val Icon = "Icon"

        //vehicle status data 2
        const val VehicleSpeed = "VehicleSpeed"
        const val Odometer = "Odometer"
        const val SpentFuel = "SpentFuel"

        //vehicle status data 3
        const val ObjectName = "ObjectName"
        const val VehicleNumber = "VehicleNumber"
        const val StatusCode = "StatusCode"
        const val StatusDescription = "StatusDescription"
        /**
         * Lowercase keys such as status and speed differ from capitalized ones like StatusCode,
         * because key lookups compare case exactly.
         */
        const val status = "status"
        const val speed = "speed"
        const val address = "address"

        /**
         * From here the keys use camelCase, and they have no group comment of their own.
         */
        const val serverTime = "serverTime"
        const val deviceId = "deviceId"
        const val temp1 = "temp1"
        const val temp2 = "temp2"
        const val humid1 = "humid1"
        const val humid2 = "humid2"
        const val battery1 = "battery1"
        const val battery2 = "battery2"
        const val isVehicleStart = "isVehicleStart"
        const val totalDistance = "totalDistance"
        const val fuel = "fuel"

        const val dataStatus = "dataStatus"
        const val deviceStatus = "deviceStatus"

        //contact data
        const val OrgLogo = "OrgLogo"
        const val MakeModel = "MakeModel"
        const val STOP_NAME = "STOP_NAME"

        const val ObjectType = "ObjectType"
        const val OrgName = "OrgName"
        /**
         * The R_ prefix is part of these values too, so R_AC and AC_Status are different keys.
         */
        const val R_AC = "R_AC"
        const val R_POWER = "R_POWER"
        const val R_GPS = "R_GPS"
        const val R_IGNITION = "R_IGNITION"
    }
}
