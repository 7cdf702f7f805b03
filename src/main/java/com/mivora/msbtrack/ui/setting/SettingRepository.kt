/*
 * Fetches the user's settings with Retrofit and reports every outcome through one LiveData.
 * callWsGetSettings enqueues the request with this object as its callback and returns the LiveData
 * at once. Later, onResponse or onFailure sets a SettingModel wrapping the data, a status code and
 * a description. Failures and non-200 answers carry null data, so observers branch on the status
 * code.
 */
package com.mivora.msbtrack.ui.setting

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.SettingModel
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingRepository(application: Application) :
    Callback<ServiceResponse<SettingModel>> {

    /**
     * The same instance is returned on every call, so an observer also sees the results of later
     * requests.
     */
    private val settingLiveData: MutableLiveData<SettingModel> = MutableLiveData()
    private val webService: WebService = ApiClient.getApiClient(application, "tracking-api.example")
    private val application: Application = application

    fun callWsGetSettings(parameter: HashMap<String, Any>): LiveData<SettingModel> {
        webService.wsGetSettings().enqueue(this)
        return settingLiveData
    }

    /**
     * Every failure posts status 404 with null data. The empty-message check comes first, so a
     * ConnectException with no message gets the generic text rather than the no-network one.
     * Retrofit on Android runs these callbacks on the main thread, which setting value requires.
     */
    override fun onFailure(call: Call<ServiceResponse<SettingModel>>?, t: Throwable?) {
        if (TextUtils.isEmpty(t?.message)) {
            settingLiveData.value =
                SettingModel(null, 404, application.getString(R.string.something_went_wrong))
        } else {
            if (t is ConnectException) {
                settingLiveData.value =
                    SettingModel(null, 404, application.getString(R.string.no_network))
            } else {
                settingLiveData.value = SettingModel(null, 404, t?.message)
            }
        }
    }

    /**
     * Any other HTTP code posts null data with that code and the generic text. Data is included
     * only when the HTTP code and the body's statusCode are both 200; otherwise the server's code
     * and description go with null data.
     */
    override fun onResponse(
        call: Call<ServiceResponse<SettingModel>>?,
        response: Response<ServiceResponse<SettingModel>>?
    ) {
        // A null response posts nothing, so observers receive no value for that request.
        if (response != null) {
            if (response.code() == 200) {
                // These are read with safe calls before the null check, so a missing body gives a
                // null code and description.
                val statusCode = response.body()?.statusCode
                val statusDescription = response.body()?.statusDescription
                if ((response.body() != null) && (response.body()?.statusCode == 200)) {
                    val settingModel = response.body()?.resultData
                    settingLiveData.value =
                        SettingModel(settingModel, statusCode, statusDescription)
                } else {
                    settingLiveData.value = SettingModel(null, statusCode, statusDescription)
                }
            } else {
                settingLiveData.value = SettingModel(
                    null,
                    response.code(),
                    application.getString(R.string.something_went_wrong)
                )
            }
        }
    }
}
