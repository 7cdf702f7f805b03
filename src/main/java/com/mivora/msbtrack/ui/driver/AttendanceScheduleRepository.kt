/*
 * Posts a breakdown request and turns its outcome into an AttendanceScheduleModel envelope on
 * LiveData. callSaveBreakdown makes a fresh MutableLiveData per call, stores it in the shared
 * liveData field and enqueues an anonymous callback. That callback re-points the field at its own
 * target and then delegates to the class's onFailure or onResponse, which write to whatever
 * liveData points at. Failures and bad HTTP replies are reported with statusCode 404 and a
 * message.
 */
package com.mivora.msbtrack.ui.driver

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponseList

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceScheduleRepository(private val application: Application) :
    Callback<ServiceResponseList<AttendanceScheduleModel>?> {
    /**
     * Target of the next result write, reassigned per call and again inside each callback, so a
     * late callback writes to the LiveData its own call returned.
     */
    private var liveData: MutableLiveData<AttendanceScheduleModel>? = null
    fun callSaveBreakdown(parameter: HashMap<String, Any?>): LiveData<AttendanceScheduleModel> {
        val apiClient: WebService =
            ApiClient.getApiClient(application, "api.fleetservice.example")
        // Each call gets its own liveData. Its callback points liveData at that instance before
        // writing the result.
        val target = MutableLiveData<AttendanceScheduleModel>()
        liveData = target
        // The cast is unchecked at runtime because of type erasure, so null values in the map
        // reach the request as they are.
        apiClient.wsSaveBreakdown( parameter as HashMap<String, Any>).enqueue(object :
            Callback<ServiceResponseList<AttendanceScheduleModel>?> {
            override fun onFailure(call: Call<ServiceResponseList<AttendanceScheduleModel>?>?, t: Throwable?) {
                liveData = target
                this@AttendanceScheduleRepository.onFailure(call, t)
            }

            override fun onResponse(
                call: Call<ServiceResponseList<AttendanceScheduleModel>?>?,
                response: Response<ServiceResponseList<AttendanceScheduleModel>?>?
            ) {
                liveData = target
                this@AttendanceScheduleRepository.onResponse(call, response)
            }
        })
        return target
    }

    override fun onFailure(call: Call<ServiceResponseList<AttendanceScheduleModel>?>?, t: Throwable?) {
        // TextUtils.isEmpty is true for a null message, and it is checked first, so a
        // ConnectException without a message gets the generic text, not no_network.
        if (!TextUtils.isEmpty(t?.message)) {
            if (t is ConnectException) {
                liveData?.value = AttendanceScheduleModel(
                    description = application!!.getString(R.string.no_network),
                    statusCode = 404
                )
            } else {
                liveData?.value = AttendanceScheduleModel(
                    description = t?.message,
                    statusCode = 404
                )
            }
        } else {
            liveData?.value = AttendanceScheduleModel(
                description = application!!.getString(R.string.something_went_wrong),
                statusCode = 404
            )
        }
    }

    override fun onResponse(
        call: Call<ServiceResponseList<AttendanceScheduleModel>?>?,
        response: Response<ServiceResponseList<AttendanceScheduleModel>?>?
    ) {
        // A null response or any HTTP code but 200 yields the generic error, whatever the body
        // says.
        if (response == null || response.code() != 200) {
            liveData?.value = AttendanceScheduleModel(
                description = application!!.getString(R.string.something_went_wrong),
                statusCode = 404
            )
            return
        }

        val statusCode = response.body()?.statusCode
        val description = response.body()?.statusDescription
        // Only body statusCode 200 passes the list on; for example, HTTP 200 with body statusCode
        // 401 posts 401 and the body's description with no list.
        if (response.body() != null && response.body()!!.statusCode == 200) {
            liveData?.value = AttendanceScheduleModel(
                attendanceScheduleModel = response.body()?.resultData,
                description = description,
                statusCode = statusCode,
            )
        } else {
            liveData?.value = AttendanceScheduleModel(
                description = description,
                statusCode = statusCode,
            )
        }
    }

}
