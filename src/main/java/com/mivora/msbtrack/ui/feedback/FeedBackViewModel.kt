/*
 * Checks feedback input and submits it through FeedBackRepository, observing the returned LiveData
 * forever and passing each result to the navigator as either success or error.
 */
package com.mivora.msbtrack.ui.feedback

import android.app.Application
import android.text.TextUtils
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponse

class FeedBackViewModel(application: Application) : BaseViewModel<FeedBackView?>(application) {
    /**
     * -1 is the only rejected organization id, and the description must be non-null and non-empty,
     * so (5, "") gives false.
     */
    fun callCheckValidation(organizationId: Int?, description: String?= ""): Boolean {
        return organizationId != -1
                && !TextUtils.isEmpty(description)
    }

    override fun cancelAPICall() {
        TODO("not implemented")
    }

    fun callAddFeedBack(map: HashMap<String, Any>) {
        FeedBackRepository(getApplication()).callAddFeedback(map as HashMap<String, Any?>)
            .observeForever { result ->
                if (result?.statusCode == 200) {
                    navigator?.success(result.statusCode, result.description)
                } else {
                    navigator?.handleError(result?.statusCode, result?.description)
                }
            }
    }
}
