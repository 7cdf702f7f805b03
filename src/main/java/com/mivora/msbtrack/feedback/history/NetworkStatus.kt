package com.mivora.msbtrack.feedback.history

/**
 * State of a feedback history request as HistoryViewModel dispatches it.
 */
enum class NetworkStatus {
    SUCCESS,
    ERROR,
    LOADING
}
