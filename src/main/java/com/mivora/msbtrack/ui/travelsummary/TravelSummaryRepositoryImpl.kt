/*
 * Fetches a travel summary report over Retrofit and turns every outcome into a TravelSummaryModel
 * set on one LiveData. callTrip starts the request with this object as its own callback, so
 * onResponse or onFailure later sets resultLiveData, the same instance every callTrip returns.
 * currentCall is shared with cancelCall and onFailure, so a cancelled request sets no value.
 */
package com.mivora.msbtrack.ui.travelsummary

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.TravelSummaryModel
import com.mivora.msbtrack.util.AppLog
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance tracks only its latest call; a second callTrip overwrites currentCall, so
 * cancelCall then reaches only the newer request.
 */
class TravelSummaryRepositoryImpl(private val application: Application) : Callback<ServiceResponseList<TravelSummaryModel>?> {
    private var webService: WebService =
        ApiClient.getApiClient(application)

    private var currentCall: Call<ServiceResponseList<TravelSummaryModel>?>? = null

    /**
     * Created once and never replaced, so observers from an earlier callTrip also receive later
     * results.
     */
    private val resultLiveData: MutableLiveData<TravelSummaryModel> = MutableLiveData()
    fun callTrip(parameter: HashMap<String, Any>): LiveData<TravelSummaryModel> {
        // The client built in the initializer is replaced by one made with an extra host argument,
        // and every callTrip request goes through it.
        webService = ApiClient.getApiClient(application, "reports.fleet.example")
        currentCall = webService!!.callGetTravelSummaryReport(parameter)
        currentCall?.enqueue(this)
        return resultLiveData
    }

    fun cancelCall() {
        if (currentCall != null) {
            currentCall!!.cancel()
        }
    }

    /**
     * A null response sets no value, so observers see nothing for that call.
     */
    override fun onResponse(call: Call<ServiceResponseList<TravelSummaryModel>?>?, response: Response<ServiceResponseList<TravelSummaryModel>?>?) {
        // Any other HTTP code posts a model carrying that code and the HTTP message.
        if (response != null && response.code() == 200) {
            val statusCode =
                if (response.body() != null) response.body()!!.statusCode else null
            val statusDescription =
                if (response.body() != null) response.body()!!.statusDescription else null
            val totalPageCount =
                if (response.body() != null) response.body()!!.totalPageCount else null
            val filterDateLimit =
                if (response.body() != null) response.body()!!.filterDateLimit else null

            // HTTP 200 alone is not success: the body's statusCode must also be 200. For example,
            // HTTP 200 with body status 401 takes the else branch, which keeps 401, the
            // description and filterDateLimit but drops records and page count.
            if (response.body() != null && response.body()!!.statusCode == 200) {
                val tripModel = TravelSummaryModel(
                    if (response.body() != null) response.body()!!.resultData else null,
                    statusCode,
                    statusDescription,
                    totalPageCount,
                    filterDateLimit
                )
                resultLiveData.setValue(tripModel)
            } else {
                val tripModel = TravelSummaryModel(
                    null,
                    statusCode,
                    statusDescription,
                    null,
                    filterDateLimit
                )
                resultLiveData.setValue(tripModel)
            }
        } else if (response != null) {
            // An empty HTTP reason phrase falls back to the generic string resource.
            val message =
                if (!TextUtils.isEmpty(response.message())) response.message() else application.getString(R.string.something_went_wrong)
            val tripModel = TravelSummaryModel(null, response.code(), message, null, null)
            resultLiveData.setValue(tripModel)
        }
    }

    override fun onFailure(call: Call<ServiceResponseList<TravelSummaryModel>?>?, t: Throwable?) {
        // A cancelled call also arrives here; it is only logged, so an abandoned request never
        // overwrites the LiveData.
        if (currentCall != null && currentCall!!.isCanceled) {
            AppLog.error(
                "Trip Summary",
                "service call is cancelled"
            )
        } else {
            // Every failure is reported as status 404. The message check comes first, so a
            // ConnectException with an empty message gets the generic text, not the no-network
            // one.
            if (!TextUtils.isEmpty(t?.message)) {
                if (t is ConnectException) {
                    val tripModel = TravelSummaryModel(null, 404, application.getString(R.string.no_network), null, null)
                    resultLiveData.setValue(tripModel)
                } else {
                    val tripModel = TravelSummaryModel(null, 404, t?.message, null, null)
                    resultLiveData.setValue(tripModel)
                }
            } else {
                val tripModel = TravelSummaryModel(null, 404, application.getString(R.string.something_went_wrong), null, null)
                resultLiveData.setValue(tripModel)
            }
        }
    }
}
