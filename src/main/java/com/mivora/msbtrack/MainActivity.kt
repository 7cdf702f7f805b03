/*
 * Shows a WebView from activity_main, turns on JavaScript and loads one fixed page when the
 * activity is created.
 */
package com.mivora.msbtrack

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    var webView: WebView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initComponents()
    }

    fun initComponents() {
        webView=findViewById(R.id.webview)
        // The plain WebViewClient keeps link navigation inside this WebView instead of handing
        // links to another app.
        webView?.setWebChromeClient(WebChromeClient())
        webView?.setWebViewClient(WebViewClient())
        // findViewById returns null if the layout lacks the id, so settings are touched only when
        // the view exists.
        if (webView != null) {
            val webSettings = webView!!.settings
            // Enable Javascript
            if (webSettings != null) {
                webSettings.javaScriptEnabled = true
            }
        }
        // Render the default web page
        webView?.loadUrl("https://onesignal.com/webpush")

    }
}
