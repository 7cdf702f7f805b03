/*
 * Shows one web page in a WebView: either a link and title passed in the starting intent or, when
 * the intent carries a position id, an alert page built from the session token and that id.
 * onCreate first reapplies the language saved in the "Settings" preferences, then sets up the
 * session, title, up button, progress dialog and WebView, and starts loading. The mClient client
 * shows the shared progress dialog when a page starts and dismisses it when it finishes.
 * Navigating up closes the screen, first opening NavigationActivity when the notification extra
 * was true.
 */
package com.mivora.msbtrack.ui.activity

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.util.Utils

import java.util.Locale

class WebViewActivity : BaseActivity<Any>() {

    var webView: WebView? = null
    var webUrl: String? = null
    var txtNoRecordFound: TextView? = null
    var alertDialog: Dialog? = null
    var sessionModel: SessionModel? = null
    /**
     * Read from the intent's "notification" extra; onSupportNavigateUp uses it to decide whether
     * to open NavigationActivity before finishing.
     */
    var notification: Boolean = false

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        return Any()
    }

    override fun handleError(errorCode: Int?, description: String?) {

    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val pref = getSharedPreferences("Settings", 0) // 0 - for private mode
        // An empty or missing value means no language was saved, so the current locale is left
        // unchanged.
        var lang = pref?.getString("My_Lang", "")
        if (!lang.isNullOrEmpty()) {
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            // Later getString calls, such as the default page title, resolve in this locale; for
            // example, a stored "fr" becomes Locale("fr").
            baseContext?.resources?.updateConfiguration(
                config,
                resources.displayMetrics
            )
            val editor: SharedPreferences.Editor? = getSharedPreferences("Settings", 0)?.edit()
            editor?.putString("My_Lang", lang)
            editor?.apply()
        }

        sessionModel = SessionModel
        sessionModel?.setSessionModel(this)

        // Read as an untyped extra, because only whether it is present decides which page is
        // shown.
        val positionId = (intent.extras?.get("positionId"))
        notification = (intent.extras!!.getBoolean("notification", false))

        val titlePage: String
        // With no positionId, web_link and app_title are used, and the title falls back to the
        // daily_travel string. With positionId 42, the title is "Notification" and the URL ends in
        // "&positionId=42" after the session token.
        if (positionId == null) {
            webUrl = (intent.extras!!.getString("web_link", null))
            titlePage = (intent.extras!!.getString("app_title", getString(R.string.daily_travel)))
        } else {
            titlePage = "Notification"
            webUrl =
                "https://gpsv1.fleet.example/mViewAlert?TOKEN=" + sessionModel?.token + "&positionId=" + positionId
        }
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(null)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        this.title = titlePage
        // Created here so that onPageStarted reuses this dialog instead of creating another.
        alertDialog = Utils.showDialog(this)
        txtNoRecordFound = findViewById(R.id.txtNoRecordFound)
        webView = findViewById(R.id.webview)
// Enable the mixed content
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView?.webChromeClient = WebChromeClient()
        // mClient is a property initializer, so it is already set when onCreate runs, even though
        // it is declared further down.
        webView?.webViewClient = mClient
        webView?.settings?.javaScriptEnabled = true
        // Passing true also clears cached files on disk, so each visit fetches the page again.
        webView?.clearCache(true)
        if (webView != null)
            webView?.loadUrl(webUrl!!)
        else {
            txtNoRecordFound?.visibility = View.VISIBLE
            webView?.visibility = View.VISIBLE
            txtNoRecordFound?.text = getString(R.string.something_went_wrong)
        }
    }

    private val mClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (alertDialog == null) {
                alertDialog = Utils.showDialog(this@WebViewActivity)
            }
            // The dialog is not shown while the activity is finishing.
            if (!isFinishing && alertDialog != null) alertDialog?.show()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (alertDialog != null) {
                if (alertDialog != null) {
                    // The dialog is dismissed only if it is showing and the activity is not
                    // finishing.
                    if (alertDialog?.isShowing!! && !isFinishing) {
                        if (alertDialog != null) {
                            alertDialog?.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        Utils.visibility(alertDialog)
        if (notification) {
            startActivity(Intent(this@WebViewActivity, NavigationActivity::class.java))
        }
        finish()
        return super.onSupportNavigateUp()
    }
}
