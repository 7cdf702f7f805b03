/*
 * Fetches the feedback history through a repository and forwards each result state to the
 * navigator: the data goes to the adapter on success, the status code and message go to the error
 * handler, and a loading callback fires while the call is pending. The repository is kept in a
 * field so that cancelAPICall can reach the call in flight.
 */
package com.mivora.msbtrack.feedback.history

import android.app.Application
import com.mivora.msbtrack.network.model.BaseViewModel

class HistoryViewModel(application: Application) :
    BaseViewModel<HistoryView>(application) {
    var myApplication: Application = application
    var historyRepository: HistoryRepository? = null


    /**
     * This does nothing until getHistoryFeedBackDetail has run, because the repository stays null
     * until then.
     */
    override fun cancelAPICall() {
        historyRepository?.cancelCall()
    }

    fun getHistoryFeedBackDetail(map: HashMap<String, Any>) {
        // Each fetch replaces the repository, so a later cancel reaches only the most recent call.
        historyRepository = HistoryRepository(getApplication())
        val liveData = historyRepository?.callHistory()

        // The navigator must be a HistoryActivity, because it is cast to serve as the lifecycle
        // owner of this observation.
        liveData?.observe(getNavigator() as HistoryActivity) {

            when (it.status) {
                NetworkStatus.SUCCESS -> {
                    // A success that carries null data leaves the adapter untouched.
                    it.data?.let { it1 -> getNavigator()?.setAdapter(it1) }
                }
                NetworkStatus.ERROR -> {
                    getNavigator()?.handleError(it.statusCode, it.message)
                }
                NetworkStatus.LOADING -> {
                    getNavigator()?.onHistoryLoading()
                }
            }

        }
    }
}
