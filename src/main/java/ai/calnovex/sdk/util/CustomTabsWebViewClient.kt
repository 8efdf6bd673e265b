package ai.calnovex.sdk.util

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Links are launched with the context of the WebView given at construction, not the newView
 * argument.
 */
internal class CustomTabsWebViewClient(private val view: WebView): WebViewClient() {
    override fun shouldOverrideUrlLoading(newView: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // Without a URL the WebView handles the request itself; otherwise it opens in a Custom Tab
        if (url.isNullOrEmpty()) return false
        CustomTabsIntent.Builder().build().launchUrl(view.context, Uri.parse(url))
        // Returning true stops the WebView from loading the URL itself.
        return true
    }
}
