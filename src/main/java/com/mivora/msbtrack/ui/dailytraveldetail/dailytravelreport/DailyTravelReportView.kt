/*
 * Callback contract a daily travel report screen implements so page counts, report rows, filter
 * validation errors and the allowed date range in days can be delivered to it.
 */
package com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport

import androidx.appcompat.widget.AppCompatEditText
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.ui.base.BaseView

interface DailyTravelReportView : BaseView {

    fun getTotalPageCount(totalPages: Int)

    fun setDataInView(dailyTravelModels: List<DailyTravelReportModel>)

    fun onFilterValidationError(message: String)

    fun onDateFilterError(appCompatEditText: AppCompatEditText, message: String)

    fun getFilterDateLimit(days: Int)
}
