/*
 * Validates an alert filter's date range and, when it passes, asks a fresh AlertRepository for
 * alerts, then routes each posted result to the navigator by its status code. Separate field
 * checks for the from-date limit and the to-date span run against edit texts and attach their
 * errors to the field concerned. Every failure, whether from validation or the network, ends in a
 * navigator callback rather than a thrown error, so callers learn the outcome only through
 * AlertListView.
 */
package com.mivora.msbtrack.ui.alert

import android.app.Application
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.AlertModel
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils

class AlertListViewModel(application: Application) : BaseViewModel<AlertListView>(application) {
    val app = application
    var alertRepository: AlertRepository? = null

    /**
     * The map must hold "fromDate" and "toDate" keys, because getValue throws when a key is
     * absent. Each call replaces the previous repository, so cancelAPICall reaches only the latest
     * request. When the dates fail validation, no request is sent.
     */
    fun callGetAlert(parameter: HashMap<String, Any>) {
        alertRepository = AlertRepository(getApplication())
        if (checkValidation(
                parameter.getValue("fromDate").toString(),
                parameter.getValue(
                    "toDate"
                ).toString()
            )
        ) {
            // observeForever has no lifecycle owner, so this observer stays registered on this
            // call's LiveData and handles whatever the repository posts to it.
            alertRepository?.callAlert(parameter)?.observeForever { alertModel: AlertModel? ->
                observeData(
                    alertModel
                )
            }
        }
    }

    override fun cancelAPICall() {
        alertRepository?.cancelCall()
    }

    /**
     * A null model or a null status code gives the generic error. Other codes choose between the
     * success, session-expired and error callbacks. On success, a missing count becomes 0 and a
     * missing list becomes empty.
     */
    private fun observeData(model: AlertModel?) {
        when (model?.statusCode) {
            null -> getNavigator()?.onError(app.getString(R.string.something_went_wrong))
            AppConstants.RESPONSE_CODE_200 -> {
                getNavigator()?.onAlertSuccess(model?.totalCount ?: 0, model?.alertList ?: listOf())
            }
            AppConstants.RESPONSE_BAD_REQUEST -> {
                getNavigator()?.onError(model.errorMessage!!)
            }
            AppConstants.RESPONSE_CODE_401 -> {
                getNavigator()?.onSessionExpired(model.errorMessage!!)
            }
            else -> {
                getNavigator()?.onError(model.errorMessage!!)
            }
        }
    }

    fun checkValidation(
        startTime: String? = null,
        endTime: String? = null,
        daysLimit: Int? = 0
    ): Boolean {
        // The start is checked before the end, so only the first missing value is reported. Both
        // strings are parsed with the date-time format. Equal times pass, while a start one minute
        // after the end fails.
        when {
            TextUtils.isEmpty(startTime) -> {
                getNavigator()?.onFilterValidationError(app.getString(R.string.from_date_validation))
                return false
            }
            TextUtils.isEmpty(endTime) -> {
                getNavigator()?.onFilterValidationError(app.getString(R.string.to_date_validation))
                return false
            }
            else -> {
                val startDate = AppConstants.SIMPLE_DATE_TIME_FORMAT.parse(startTime)
                val endDate = AppConstants.SIMPLE_DATE_TIME_FORMAT.parse(endTime)
                return when {
                    startDate.time <= endDate.time -> true
                    else -> {
                        getNavigator()?.onFilterValidationError(app.getString(R.string.end_date_validation_error))
                        false
                    }
                }
            }
        }
    }

    /**
     * Returns false and flags the field when Utils.maxDateLimit returns true for the field's text.
     */
    fun checkFromDateValidation(appCompatEditText: AppCompatEditText): Boolean {
        return when {
            Utils.maxDateLimit(appCompatEditText.text.toString()) -> {
                getNavigator()?.onDateFilterError(
                    appCompatEditText,
                    app.getString(R.string.select_enable_date)
                )
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     *  Checks that the to-date lies within [daysLimit] days after the from-date
     *  */
    fun checkToDateValidation(
        startTime: AppCompatEditText,
        endTime: AppCompatEditText,
        daysLimit: Int? = 0
    ): Boolean {
        val startDate = AppConstants.SIMPLE_DATE_FORMAT.parse(startTime.text.toString())
        val endDate = AppConstants.SIMPLE_DATE_FORMAT.parse(endTime.text.toString())
        val difference: Int = Utils.getDateDifference(startDate, endDate)
        // Accepts differences from 0 to daysLimit - 1. With daysLimit 7, a difference of 6 passes,
        // while 7 or a negative value shows the message naming 7 days. With the default of 0 the
        // range 0..-1 is empty, so every difference fails.
        return when {
            difference in 0..(daysLimit!! - 1) -> {
                true
            }
            else -> {
                getNavigator()?.onDateFilterError(
                    endTime,
                    "Please select ToDate with $daysLimit days from FromDate"
                )
                false
            }
        }
    }
}
