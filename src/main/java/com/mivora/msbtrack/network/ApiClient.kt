package com.mivora.msbtrack.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mivora.msbtrack.network.model.SessionModel
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the WebService for a server host (base `https://<host>/`) and opens the tracking
 * websocket at SessionModel.webSocketUrl. The system property [SERVER_PROPERTY] (for example
 * "http://127.0.0.1:8080") points every host and the websocket at one server on this machine.
 */
object ApiClient {
    const val SERVER_PROPERTY = "msbtrack.server"
    private const val DEFAULT_HOST = "api.fleet.example"

    private var appContext: Context? = null
    private var webSocket: WebSocket? = null

    /** The tracking server's session cookie is kept for the websocket that follows it. */
    private val cookieJar = object : CookieJar {
        private val cookies = HashMap<String, List<Cookie>>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this.cookies) { this.cookies[url.host] = cookies }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            synchronized(cookies) { cookies[url.host] ?: emptyList() }
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // The saved session token goes with every call that doesn't carry its own key.
                val request = chain.request()
                val token = appContext?.let { SessionModel.getAuthToken(it) }
                if (token.isNullOrEmpty() || request.header("Authorization") != null) {
                    chain.proceed(request)
                } else {
                    chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
                }
            }
            .build()
    }

    private fun baseUrl(host: String, scheme: String): String {
        val server = System.getProperty(SERVER_PROPERTY)
        return if (server.isNullOrEmpty()) "$scheme://$host/" else server.trimEnd('/') + "/"
    }

    @JvmStatic
    @JvmOverloads
    fun getApiClient(context: Context, host: String = DEFAULT_HOST): WebService {
        appContext = context.applicationContext ?: context
        return Retrofit.Builder()
            .baseUrl(baseUrl(host, "https"))
            .client(client)
            // As Retrofit does on Android: answers are handed to the callbacks on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WebService::class.java)
    }

    @JvmStatic
    fun startSocket(listener: WebSocketListener) {
        val socketUrl = SessionModel.webSocketUrl
        val url = when {
            System.getProperty(SERVER_PROPERTY).isNullOrEmpty().not() ->
                baseUrl("", "http").replaceFirst("http", "ws") + "api/socket"
            socketUrl.startsWith("ws") -> socketUrl
            else -> "wss://$socketUrl/api/socket"
        }
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    @JvmStatic
    fun stopSocket() {
        webSocket?.cancel()
        webSocket = null
    }
}
