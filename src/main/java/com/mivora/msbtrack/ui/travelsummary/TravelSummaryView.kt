package com.mivora.msbtrack.ui.travelsummary

import androidx.appcompat.widget.AppCompatEditText
import com.mivora.msbtrack.network.model.TravelSummaryModel
import com.mivora.msbtrack.ui.base.BaseView

/**
 * View callbacks for the travel summary report, including the page count and date limit from the
 * response.
 */
interface TravelSummaryView : BaseView {
    fun fillAdapter(travelSummaryModel: MutableList<TravelSummaryModel>)

    fun onDateFilterError(layoutTilEndTime: AppCompatEditText, message: String)

    fun onFilterValidationError(travelDetails: String)

    fun getTotalPageCount(totalPageCount: Int)

    fun getFilterDateLimit(filterDateLimit: Int)

    /**
     * The server answered 401: the report closes, back to the dashboard it was opened from.
     */
    fun openDashBoard()
}
