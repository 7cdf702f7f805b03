package com.mivora.msbtrack.ui.admin_dashboard

/**
 * Outcome of a repository call as the dashboard view model observes it: the data, or the exception
 * that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
