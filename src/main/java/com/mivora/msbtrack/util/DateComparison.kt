/*
 * Orders Dates chronologically by delegating to Date.compareTo, for use in sorting.
 */
package com.mivora.msbtrack.util

import java.util.Date

class DateComparison : java.util.Comparator<Date> {
    override fun compare(fModel: Date, sModel: Date): Int {
        return fModel.compareTo(sModel)
    }
}
