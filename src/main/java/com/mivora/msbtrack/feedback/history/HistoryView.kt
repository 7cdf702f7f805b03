package com.mivora.msbtrack.feedback.history

import com.mivora.msbtrack.network.model.HistoryFeedBackModel
import com.mivora.msbtrack.ui.base.BaseView

/**
 * The implementation of [BaseView] with function to handle when data have came to display
 * in proceed with [HistoryViewModel]
 **/

interface HistoryView : BaseView {
    /**
     * The list may be null, so implementations must handle it.
     */
    fun setAdapter(historyViewModel: List<HistoryFeedBackModel>?)

    /**
     * The request is under way.
     */
    fun onHistoryLoading()
}
