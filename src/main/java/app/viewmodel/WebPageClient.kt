/*
 * Logs the page lifecycle events a WebView reports and tracks whether a progress indicator should
 * show, in an observable int. The int becomes VISIBLE when a page starts and GONE when it
 * finishes. Each override does its own step before calling the base implementation, and the class
 * is open so screens can extend it.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableInt

open class WebPageClient : WebViewClient() {
    companion object {
        private val logTag: String = WebPageClient::class.java.simpleName
    }

    /**
     * Starts as GONE, so nothing shows before the first onPageStarted.
     */
    private val progressVisibility = ObservableInt(View.GONE)

    override fun onPageCommitVisible(view: WebView, url: String) {
        Log.i(logTag, "onPageCommitVisible: ")
        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        Log.i(logTag, "onPageFinished: ")
        progressVisibility.set(View.GONE)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Log.i(logTag, "onPageStarted: ")
        progressVisibility.set(View.VISIBLE)
        super.onPageStarted(view, url, favicon)
    }

}
