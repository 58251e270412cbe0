/*
 * Takes the page title and load progress from the WebView and shows them on the title bar and
 * loading bar given at construction.
 */
package com.online.video.main

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.online.video.view.TitleBarView

/**
 * Puts the page title on the title bar, and shows the loading bar until the page is loaded.
 */
class WebPageChromeClient(private val titleBar: TitleBarView, private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        titleBar.setTitle(title ?: "")
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
        // Example: a progress of 40 shows the bar at 40, and 100 hides it with GONE. A later load
        // reporting below 100 shows it again.
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
