/*
 * Validates the report's date filters and forwards travel summary results to the navigating view.
 * callGetTravelSummaryReport cancels the previous repository's request, creates a fresh
 * repository, checks the fromDate and toDate strings, then observes the repository's LiveData and
 * routes each model to the view by status code. The tripSummaryRepositoryImpl field is the shared
 * state: cancelAPICall acts on it, and observers discard results from any repository it no longer
 * holds. The check methods report problems through the navigator and return false.
 */
package com.mivora.msbtrack.ui.travelsummary

import android.app.Application
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.TravelSummaryModel
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils

class TravelSummaryViewModel(application: Application) : BaseViewModel<TravelSummaryView>(application) {
    val app: Application = application
    var tripSummaryRepositoryImpl: TravelSummaryRepositoryImpl? = null
    /**
     * parameter must contain the fromDate and toDate keys, since getValue throws
     * NoSuchElementException when a key is absent.
     */
    fun callGetTravelSummaryReport(parameter: HashMap<String, Any>) {
        tripSummaryRepositoryImpl?.cancelCall()
        // The replacement is stored even when validation fails, so cancelAPICall then finds a
        // repository with no call to cancel.
        val repository = TravelSummaryRepositoryImpl(getApplication())
        tripSummaryRepositoryImpl = repository
        if (checkValidation(parameter.getValue("fromDate").toString(), parameter.getValue("toDate").toString())) {
            if (tripSummaryRepositoryImpl != null) {
                tripSummaryRepositoryImpl?.callTrip(parameter)?.observeForever { tripModel: TravelSummaryModel? ->
                    if (tripModel != null && repository === tripSummaryRepositoryImpl) {

                        // A 401 skips all other handling and sends the view back to the dashboard.
                        if (tripModel.statusCode == 401) {
                            getNavigator()?.openDashBoard()
                        } else {
                            // On success the page count and date limit reach the view before the
                            // records. On failure the repository leaves records and page count
                            // null, so only the date limit and the error message get through.
                            if (tripModel.statusCode == 200) {
                                tripModel.totalPageCount?.let { getNavigator()?.getTotalPageCount(it) }
                                tripModel.filterDateLimit?.let { getNavigator()?.getFilterDateLimit(it) }
                                tripModel.records?.let { getNavigator()?.fillAdapter(it.toMutableList()) }
                            } else {
                                tripModel.records?.let { getNavigator()?.fillAdapter(it.toMutableList()) }
                                tripModel.totalPageCount?.let { getNavigator()?.getTotalPageCount(it) }
                                tripModel.filterDateLimit?.let { getNavigator()?.getFilterDateLimit(it) }
                                tripModel.errorMessage?.let { getNavigator()?.onError(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun cancelAPICall() {
        if (tripSummaryRepositoryImpl != null) {
            tripSummaryRepositoryImpl!!.cancelCall()
        }
    }

    /**
     * A true result from Utils.maxDateLimit for the field's text rejects the date and shows the
     * error on that field.
     */
    fun checkFromDateValidation(appCompatEditText: AppCompatEditText): Boolean {
        if (Utils.maxDateLimit(appCompatEditText.text.toString())) {
            getNavigator()?.onDateFilterError(appCompatEditText, app.getString(R.string.select_enable_date))
            return false
        }
        return true
    }

    fun checkToDateValidation(startTime: AppCompatEditText, endTime: AppCompatEditText, daysLimit: Int? = 0): Boolean {
        val startDate = AppConstants.SIMPLE_DATE_FORMAT.parse(startTime.text.toString())
        val endDate = AppConstants.SIMPLE_DATE_FORMAT.parse(endTime.text.toString())

        val days = Utils.getDateDifference(startDate, endDate)
        // Accepted range is 0 to daysLimit - 1 days: with daysLimit 7, a difference of 6 passes,
        // while 7 fails, as does an end date before the start. A null daysLimit throws at !!, and
        // the default 0 makes the bound -1 so every range fails; callers must pass a real limit.
        if (days > (daysLimit?.minus(1)!!) || days < 0) {
            getNavigator()?.onDateFilterError(endTime, "Please select ToDate with $daysLimit days from FromDate")
            return false
        }
        return true
    }

    /**
     * Empty checks run in order, so a missing from-date is reported even when the to-date is also
     * missing; equal start and end times pass.
     */
    fun checkValidation(startTime: String, endTime: String): Boolean {
        if (TextUtils.isEmpty(startTime)) {
            getNavigator()?.onFilterValidationError(app.getString(R.string.from_date_validation))
            return false
        } else if (TextUtils.isEmpty(endTime)) {
            getNavigator()?.onFilterValidationError(app.getString(R.string.to_date_validation))
            return false
        } else {
            //compare two string date with time
            val startDate = AppConstants.SIMPLE_DATE_TIME_FORMAT.parse(startTime)
            val endDate = AppConstants.SIMPLE_DATE_TIME_FORMAT.parse(endTime)

            return if (startDate.time > endDate.time) {
                getNavigator()?.onFilterValidationError(app.getString(R.string.end_date_validation_error))
                false
            } else {
                true
            }
        }
    }
}
