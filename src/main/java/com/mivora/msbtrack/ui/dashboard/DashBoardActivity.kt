/*
 * Shows the session URL in a JavaScript-enabled WebView and watches its navigation through one
 * WebViewClient. A page start shows a shared loading dialog, and a page finish passes that dialog
 * to Utils.visibility. shouldOverrideUrlLoading sets a flag when the next URL contains "Login".
 * The following onPageFinished reads that flag, clears the session values and restarts at
 * LoginActivity.
 */
package com.mivora.msbtrack.ui.dashboard

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils

open class DashBoardActivity : AppCompatActivity() {
    private var webView: WebView? = null
    private var loadingDialog: Dialog? = null


    /**
     * After the default back handling runs, finish() also ends this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        webView = findViewById<WebView>(R.id.webview)
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = WebViewClient()
        val webSettings = webView?.settings
        webSettings?.javaScriptEnabled = true

        // This replaces the plain WebViewClient set above, so only webClient's callbacks run.
        webView?.webViewClient = webClient
        webView?.loadUrl(SessionModel.getUrl(this))
    }

    private val webClient = object : WebViewClient() {
        // This is reset on each intercepted navigation and read later in onPageFinished.
        var isLogin = false
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loadingDialog.let {
                Utils.visibility(loadingDialog!!)
            }
            if (isLogin) {
                SessionModel.removeValue(this@DashBoardActivity)
                val signInIntent = Intent(this@DashBoardActivity, LoginActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the task, so LoginActivity becomes its only
                // activity.
                signInIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(signInIntent)
                finish()
            }

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The dialog is created once and reused across page loads.
            if (loadingDialog == null) {
                loadingDialog = Utils.showDialog(this@DashBoardActivity)
            }
            loadingDialog?.show()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val urlx = Uri.parse(url).toString()
            isLogin = false
            // A URL such as ".../Account/Login" sets the flag, and any other URL leaves it false.
            if (urlx.contains("Login")) {
                isLogin = true
            }
            // Returning false lets the WebView load the URL itself.
            return false
        }
    }
}
