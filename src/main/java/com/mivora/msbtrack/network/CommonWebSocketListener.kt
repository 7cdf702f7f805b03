/*
 * Relays a WebSocket's events to a live-tracking view on the main thread. onOpen creates the
 * coroutine scope that onMessage uses to deliver each text frame, so messages depend on onOpen
 * having run first. Closing, closed and failure events each stop the socket through ApiClient and
 * cancel that scope if it exists and is still active. Of those three, only onClosed notifies the
 * view.
 */
package com.mivora.msbtrack.network

import android.util.Log
import com.mivora.msbtrack.ui.navigation.LiveTrackingView
import com.mivora.msbtrack.util.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class CommonWebSocketListener(val liveTrackingView: LiveTrackingView) :
    WebSocketListener() {
    private val TAG = "WebSocketListener"
    /**
     * Created in onOpen, and reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mCoroutineScope: CoroutineScope
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        mCoroutineScope = CoroutineScope(
           Dispatchers.Main
        )
        AppLog.error(TAG, "onOpen: ${response.message}")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        AppLog.error(TAG, "onMessage: $text")

        // OkHttp calls listeners on its own threads, so each frame is handed to the view on the
        // main dispatcher.
        mCoroutineScope.launch {
            liveTrackingView.onWebSocketData(text)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        AppLog.error(TAG, "onClosed: $code $reason")
        ApiClient.stopSocket()
        // The isInitialized check covers a close that arrives without onOpen ever having run.
        if (this::mCoroutineScope.isInitialized && mCoroutineScope.isActive) {
            mCoroutineScope.cancel()
        }
        // A fresh scope is needed because mCoroutineScope was just cancelled, and a launch in a
        // cancelled scope never runs.
        CoroutineScope(Dispatchers.Main).launch {
            liveTrackingView.onWebSocketError(webSocket, code, reason)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        AppLog.error(TAG, "onClosing: $code $reason")
        ApiClient.stopSocket()
        if (this::mCoroutineScope.isInitialized && mCoroutineScope.isActive) {
            mCoroutineScope.cancel()
        }
    }

    /**
     * Unlike onClosed, a failure stops the socket and cancels the scope but does not notify the
     * view.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        AppLog.error(TAG, "onFailure: ${response?.message}")
        ApiClient.stopSocket()
        if (this::mCoroutineScope.isInitialized && mCoroutineScope.isActive) {
            mCoroutineScope.cancel()
        }
        try {
            Log.e(TAG, "onFailure: ${response?.code}${t.message}")
        } catch (e: Exception) {
            e.toString()
        }
    }
}
