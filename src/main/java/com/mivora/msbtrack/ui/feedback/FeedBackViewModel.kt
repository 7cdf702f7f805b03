package com.mivora.msbtrack.ui.feedback

import android.app.Application
import android.text.TextUtils
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponse

class FeedBackViewModel(application: Application) : BaseViewModel<FeedBackView?>(application) {
    /**
     * Valid only with a selection other than -1 and a non-empty message; a null or empty message
     * fails.
     */
    fun callCheckValidation(index: Int?, message: String?= ""): Boolean {
        return index != -1
                && !TextUtils.isEmpty(message)
    }

    override fun cancelAPICall() {
        TODO("not implemented")
    }

    fun callAddFeedBack(map: HashMap<String, Any>) {
        FeedBackRepository(getApplication()).callAddFeedback(map)
            .observeForever { result ->
                if (result is ServiceResponse<*> && result.resultData != null) {
                    // Only responses carrying result data reach the view; other responses are
                    // dropped.
                    view?.success(result)
                }
            }
    }
}
