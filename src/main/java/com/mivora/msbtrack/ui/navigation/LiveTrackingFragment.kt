/*
 * Shows a web page in a WebView inside a fragment. The URL, title and live-tracking flag come from
 * the secondary constructor, or from arguments that onAttach reads back, so they are set before
 * onCreateView and initComponents use them. initComponents loads the URL, or loads the error HTML
 * in summary when there is no network. The nested WebViewClient shows a loading dialog while a
 * page loads and hides it when the page finishes or fails. After a URL containing "Login" finishes
 * loading, the client clears the session and restarts the app at LoginActivity. When the
 * live-tracking flag is set, the fragment asks for the CALL_PHONE permission and asks again
 * whenever it is denied.
 */
package com.mivora.msbtrack.ui.navigation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils

/**
 * Values from the secondary constructor are kept in arguments, so a fragment recreated through the
 * empty constructor reads them back when it is attached.
 */
@SuppressLint("ValidFragment")
class LiveTrackingFragment : BaseFragment<Any>, View.OnClickListener {
    /**
     * Besides being shown as the activity title, the title decides in onAttach whether the options
     * menu is enabled.
     */
    private var title: String?=null
    private var webUrl: String?=null
    private var liveTracking: Boolean = false
    private var webView: WebView?=null
    /**
     * Created on the first onPageStarted, then shown again and reused for every later page load.
     */
    private var loadingDialog: Dialog?=null
    /**
     * Error HTML that replaces the page when offline or on error code -2; it is set in
     * initComponents.
     */
    var summary:String?=null
    private var sessionModel: SessionModel?=null

    constructor(){}

    constructor(webUrl: String, title: String, isLiveTracking: Boolean = false) : this() {
        this.webUrl = webUrl
        this.title = title
        this.liveTracking = isLiveTracking
        arguments = Bundle().apply { putString("webUrl", webUrl); putString("title", title); putBoolean("isLiveTracking", isLiveTracking) }
    }

    private val mChromeClient = object : WebChromeClient() {

    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Requests the permission only when it is not already granted; request code 888 is the one
     * onRequestPermissionsResult checks.
     */
    fun requestCallPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CALL_PHONE), 888)
        }
    }

    override fun handleError(errorCode: Int?, description: String?) {
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        return Any()
    }

    @SuppressLint("RestrictedApi")
    override fun initComponents(view: View) {

        // The session is set up only once for each fragment instance, on the first call.
        if (sessionModel==null){
            sessionModel = SessionModel
            sessionModel?.setSessionModel(requireActivity())
        }
        summary = getString(R.string.webview_error)

        webView = view.findViewById(R.id.webview)
        webView?.webChromeClient=mChromeClient

        // JavaScript must be enabled for the javascript:ShowHidePopup() call in
        // onOptionsItemSelected to run.
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient=mClient

        // Clearing the cache and using LOAD_NO_CACHE makes each load fetch the page again from the
        // network.
        webView?.clearCache(true)
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        if (Utils.isNetworkAvailable(context!!)) {
            webView?.loadUrl(webUrl!!)
        } else {
            // Offline, summary is rendered as inline HTML instead of the URL, and no loading error
            // follows.
            webView?.loadData(summary!!, "text/html", null)
        }

        activity?.setTitle(title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { webUrl = it.getString("webUrl"); title = it.getString("title"); liveTracking = it.getBoolean("isLiveTracking") }

        // Only the history-tracking and live-tracking titles turn on the menu; any other title
        // leaves it off.
        if (this.title ==getString(R.string.menu_history_tracking))
            setHasOptionsMenu(true)
        else if (this.title==getString(R.string.menu_live_tracking))
            setHasOptionsMenu(true)
    }

    override fun onClick(view: View?) {
        if (view==null){

        }
    }

    /**
     * The filter item gets the search drawable as its icon, and the real search item is hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        val action_filter = menu.findItem(R.id.action_filter)
        action_filter?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ac_search)
        val action_search = menu.findItem(R.id.action_search)
        action_search?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The permission request happens before the layout is inflated, and only in live-tracking
        // mode.
        if (liveTracking)
            requestCallPermission()

        return inflater.inflate(R.layout.activity_main, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        setHasOptionsMenu(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            R.id.action_filter -> {
                // Runs a function defined by the loaded page, then still returns the base class
                // result.
                webView?.loadUrl("javascript:ShowHidePopup()")
                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private val mClient = object : WebViewClient() {
        // Records whether the last URL the client was asked to load contained "Login";
        // onPageFinished acts on it.
        private var login= false

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            if (loadingDialog!=null) Utils.visibility(loadingDialog)
            // For error code -2, the same view shows summary; every other code goes to the base
            // handler.
            if (errorCode == -2) {
                view?.loadData(summary!!, "text/html", null)
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val localUrl = request?.url.toString()
            login=false
            // The contains check is case-sensitive, so "login" in lower case does not set the
            // flag. Returning false lets the WebView load the URL itself.
            if (localUrl.contains("Login"))
                login=true
            return  false
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val localUrl = Uri.parse(url).toString()
            login=false
            if (localUrl.contains("Login"))
                login=true
            return  false
        }


        // On API 23 and above this overload receives errors; unlike the older one, it hides the
        // dialog without a null check.
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Utils.visibility(loadingDialog)
            if (error?.errorCode == -2) {
                view?.loadData(summary!!, "text/html", null)
            } else {
                super.onReceivedError(view, request, error)
            }
        }

        fun isLogin(): Boolean {
            return login
        }

        fun setLogin(login: Boolean) {
            this.login = login
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (loadingDialog!=null) Utils.visibility(loadingDialog)
            // Clears the stored session and starts LoginActivity with CLEAR_TASK and NEW_TASK so
            // the old task is dropped, then finishes this activity; this is skipped if the
            // activity is already finishing.
            if (login) {
                if (activity!=null&&! activity!!?.isFinishing!!) {
                    SessionModel.removeValue(activity!!)
                    startActivity(Intent(activity!!, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    activity!!.finish()
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (activity!=null&&! activity!!?.isFinishing!!) {
                // The dialog is shown only while the activity is alive and not finishing.
                if (loadingDialog==null) loadingDialog = Utils.showDialog(activity)

                loadingDialog?.show()
            }
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode==888){
            // Only a non-empty, denied result asks again, so the user is prompted again after each
            // denial until the permission is granted.
            if (grantResults.isNotEmpty() && grantResults[0]!=PackageManager.PERMISSION_GRANTED)
                requestCallPermission()
        }
    }

}
