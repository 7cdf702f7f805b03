package com.mivora.msbtrack.ui.report

import androidx.appcompat.widget.AppCompatEditText

/**
 * Lets a report screen receive a chosen date-time value, optionally with the field that shows it.
 */
interface ReportView {

    fun setFilterDateTime(
        dateTime: Any,
        view: AppCompatEditText? = null
    )


}
