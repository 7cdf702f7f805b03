/*
 * Converts between Date and epoch milliseconds for Room and passes null through both ways, so
 * Date(1000) is stored as 1000 and read back as the same instant.
 */
package com.mivora.msbtrack.network.database.entities

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {

    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun toLong(value: Date?): Long? {
        return value?.time
    }
}
