package com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport

import android.app.Application
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatEditText

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.AppLog
import com.mivora.msbtrack.util.Utils

import java.net.ConnectException
import java.util.HashMap

import retrofit2.Call

class DailyTripReportViewModel(private val application: Application) : BaseViewModel<DailyTravelReportView>(application), retrofit2.Callback<ServiceResponseList<DailyTravelReportModel>> {
    private var webService: WebService = ApiClient.getApiClient(application,"api-host.example")
    private var currentCall: Call<ServiceResponseList<DailyTravelReportModel>>? = null

    /** * Function used to call api.
     * @param fromDate from.
     * @param toDate to date.
     * @param pageIndex page index number.
     * @param deviceID device id.
     * @param userID user id.
     * @param token token.
     */
    fun callWebService(userID: Any, deviceID: Any, token: Any, fromDate: String, toDate: String, pageIndex: Int) {
        if (checkValidation(fromDate, toDate)) {
            webService = ApiClient.getApiClient(application,"api-host.example")
            val request = HashMap<String, Any>()
            request["deviceId"] = deviceID
            request["fromDate"] = fromDate
            request["toDate"] = toDate
            request["userId"] = userID
            request["token"] = token
            request[AppConstants.REQ_PAGE_NO] = pageIndex
            // Any earlier call is cancelled first, so only the latest call is kept and
            // cancelAPICall cancels just the most recent request.
            currentCall?.cancel()
            currentCall = webService.wsGetDailyTripReport(request)
            currentCall?.enqueue(this)
        }
    }

    /** * Cancel API Call if its is already in progress.
     */
    override fun cancelAPICall() {
        currentCall?.cancel()
    }

    /** * Used to check validation for fromDate and toDate.
     * @param startTime from.
     * @param endTime to date.
     * @return boolean, true if condition satisfy.
     */
    fun checkValidation(startTime: String, endTime: String): Boolean {
        // Empty checks run first, so dates are parsed only when both are present. If both are
        // empty, the From message is the one shown.
        return when {
            TextUtils.isEmpty(startTime) -> {
                navigator?.onFilterValidationError(application.getString(R.string.from_date_validation))
                false
            }
            TextUtils.isEmpty(endTime) -> {
                navigator?.onFilterValidationError(application.getString(R.string.to_date_validation))
                false
            }
            else -> {
                val firstDate = AppConstants.SIMPLE_DATE_TIME_FORMAT.parse(startTime)
                val secondDate = AppConstants.SIMPLE_DATE_TIME_FORMAT.parse(endTime)
                // Equal times pass. Only a start strictly after the end is rejected.
                if (firstDate.time > secondDate.time) {
                    navigator?.onFilterValidationError(application.getString(R.string.end_date_validation_error))
                    return false
                }
                return true
            }
        }
    }

    /**
     * Used to check max limit to enable the current date from the From filter
     * @param appCompatEditText EditText for the date picker.
     * @return true if the selected date is allowed, else false.
     */
    fun checkFromDateValidation(appCompatEditText: AppCompatEditText): Boolean {
        // A true result from maxDateLimit means the date is not allowed, so it is inverted here.
        return if (Utils.maxDateLimit(appCompatEditText.text.toString())) {
            navigator?.onDateFilterError(appCompatEditText, application.getString(R.string.select_enable_date))
            false
        } else
            true
    }

    /**
     * Used to check that To Date is within the allowed number of days from From Date.
     * @param startTime : from date
     * @param endTime : to date
     * @param daysLimit : maximum number of days allowed from @[startTime]
     * @return true if the dates are within the limit, else false.
     */
    fun checkToDateValidation(startTime: AppCompatEditText, endTime: AppCompatEditText, daysLimit: Int? = 0): Boolean {
        val startDate = AppConstants.SIMPLE_DATE_FORMAT.parse(startTime.text.toString())
        val endDate = AppConstants.SIMPLE_DATE_FORMAT.parse(endTime.text.toString())
        val dateDifference: Int = Utils.getDateDifference(startDate, endDate)
        // A difference of 0 means the same day. With daysLimit 7, differences 0 to 6 pass, so at
        // most seven calendar days are covered counting both ends. A negative difference always
        // fails.
        return if (dateDifference <= (daysLimit!! - 1) && dateDifference >= 0) {
            true
        } else {
            navigator?.onDateFilterError(endTime, "Please select ToDate with $daysLimit days from FromDate")
            false
        }
    }

    /** * Called when a call fails due to network error.
     * @param call current service call.
     * @param t error message.
     */
    override fun onFailure(call: retrofit2.Call<ServiceResponseList<DailyTravelReportModel>>?, t: Throwable?) {
        // A call cancelled through cancelAPICall is only logged, so leaving the screen shows no
        // error.
        if (call != null && call.isCanceled) {
            AppLog.error("Daily Trip Report", "service call is cancelled")
        } else if (!android.text.TextUtils.isEmpty(t?.message)) {
            // ConnectException shows the no-network text instead of its raw message. Other
            // failures show their message as is. Failures without a message fall back to the
            // generic text.
            if (t is ConnectException) {
                navigator?.onError(application.getString(R.string.no_network))
            } else {
                navigator?.onError(t?.message.toString())
            }
        } else {
            navigator?.onError(application.getString(R.string.something_went_wrong))
        }
    }

    /** * Called when a call is success with response body and status code.
     * On status code 200 the dates of the result are formatted and the data is passed
     * to the view, else the different status codes are passed to the view as errors.
     */
    override fun onResponse(call: retrofit2.Call<ServiceResponseList<DailyTravelReportModel>>?, response: retrofit2.Response<ServiceResponseList<DailyTravelReportModel>>?) {
        if (response!!.isSuccessful && response.code() == 200) {
            val responseData = response.body()
            // The date limit is sent to the view before the body's statusCode is checked, so the
            // view gets it even when the body reports an error.
            navigator?.getFilterDateLimit(responseData?.filterDateLimit!!)

            if (response.body()?.statusCode == 200) {
                navigator?.getTotalPageCount(responseData?.totalPageCount!!)
                if (responseData?.resultData != null) {
                    responseData.resultData?.let {
                        for (i in it) {
                            // Dates are converted in place before the list reaches the view. A
                            // null value becomes the text "null" through toString() before
                            // conversion.
                            i.dateTime = Utils.getISO8601DateTime(i.dateTime.toString())
                            i.endTime = Utils.getISO8601DateTime(i.endTime.toString())
                        }
                    }
                    navigator?.setDataInView(responseData.resultData!!)
                } else
                    navigator?.onError(response.body()?.statusDescription)
            } else if (response.body()?.statusCode == 500) {
                // A statusCode of 500 inside a successful HTTP 200 response is treated as token
                // expiry, not as a general error.
                navigator?.onTokenExpired(response.body()?.statusDescription)
            } else {
                navigator?.onError(response.body()?.statusDescription)
            }
        } else {
            navigator?.onError(application.getString(R.string.something_went_wrong))
        }
    }
}
