/*
 * Shows a web page opened through launchWebActivity, which passes the address as the "url" extra.
 * onCreate sets up a WebView with JavaScript on, a WebViewClient, and WebPageChromeClient for the
 * title and progress. onBackPressed steps back through the page history and finishes the screen
 * only when there is none.
 */
package com.online.video.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * Shows a web page under the title bar; back goes back in the page history first.
 */
class WebActivity : BaseActivity() {

    companion object {
        fun launchWebActivity(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val titleBar = findViewById<TitleBarView>(R.id.mTitleBar)
        titleBar.fitsSystemWindow()
        val webView = findViewById<WebView>(R.id.mWebContent)
        webView.settings.javaScriptEnabled = true
        // Links open inside this screen; the page's title and loading progress show above it.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebPageChromeClient(titleBar, findViewById(R.id.mPageLoadingProgressBar))
        // A missing extra loads an empty address instead of passing null.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.mWebContent)
        // Example: after following two links, two back presses return to the first page and a
        // third closes the screen.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
