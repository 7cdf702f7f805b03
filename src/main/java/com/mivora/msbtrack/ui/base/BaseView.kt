package com.mivora.msbtrack.ui.base

import android.view.MenuItem
import android.view.View
import okhttp3.WebSocket

/**
 * What every screen offers its view-model's navigator: errors, an expired session, messages and the
 * keyboard. BaseActivity and BaseFragment render them; each screen handles its own menu items.
 */
interface BaseView {
    fun hideKeyBoard(view: View)
    fun openProfile(item: MenuItem?)
    fun handleError(errorCode: Int?, description: String?)
    fun onTokenExpired(description: String?)
    fun onError(description: String?)
    fun onErrorClose(description: String?)
    fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String)
    fun onSuccess(message: String?)
    fun onValidationFailure(message: String?)
    fun showToastMessage(message: String?)
    fun OnOptionItemSelected(item: MenuItem?): Boolean
}
