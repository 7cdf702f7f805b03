package com.mivora.msbtrack.ui.alert

import androidx.appcompat.widget.AppCompatEditText
import com.mivora.msbtrack.network.model.AlertModel
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Callbacks the alert view model uses to deliver results and errors to its screen.
 */
interface AlertListView : BaseView{
    fun onDateFilterError(view: AppCompatEditText?,message : String)
    fun onFilterValidationError(message : String)
    fun fillAdapter(alertModel: List<AlertModel>)
    /**
     * These return nothing and deliver a value to the view rather than fetch one.
     */
    fun getTotalPageCount(totalPages : Int)
    fun getFilterDateLimit(days : Int)

    /**
     * A page of alerts arrived: the page count, then the rows.
     */
    fun onAlertSuccess(totalCount: Int, alertList: List<AlertModel>) {
        getTotalPageCount(totalCount)
        fillAdapter(alertList)
    }

    /**
     * The server answered 401: handled as an expired session.
     */
    fun onSessionExpired(message: String) {
        onTokenExpired(message)
    }

}
