/*
 * Shows a web page in an Android WebView below a top bar with a back action. WebViewScreen reads
 * url and title from the typed WebView route, sends system back presses to onBack, and passes the
 * values to WebViewScreenView, which the preview renders with fixed data. The factory builds the
 * WebView once and loads the url; update only reloads when the url changes.
 */
package app.dordanix.v2.presentation.screen

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun WebViewScreen(
    onBack: () -> Unit = {},
    backStackEntry: NavBackStackEntry,
) {
    // toRoute deserializes the entry's arguments into the route class, so the entry must belong to
    // an AppNavigationScreen.WebView destination.
    val args = backStackEntry.toRoute<AppNavigationScreen.WebView>()

    // Back presses go straight to onBack instead of the WebView's history, so followed links are
    // not stepped back through.
    BackHandler {
        onBack()
    }

    WebViewScreenView(
        url = args.url,
        title = args.title,
        onBack = onBack,
    )
}

@PreviewLightDark
@Composable
fun WebViewScreenView_Preview() {

    DordaNixTheme {

        WebViewScreenView(
            url = "https://www.google.com",
            title = "Title",
            onBack = {},
        )
    }
}

@Composable
fun WebViewScreenView(
    url: String,
    title: String,
    onBack: () -> Unit = {},
) {

    Scaffold(
        topBar = {
            TopBackBar(
                title = title,
                onBack = onBack,
            )
        }
    ) { paddingValues ->

        AndroidView(
            modifier = Modifier.padding(paddingValues),
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    val webView = this

                    CookieManager.getInstance().setAcceptCookie(true)
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

                    webViewClient = WebViewClient()
                    webChromeClient = WebChromeClient()

                    webView.loadUrl(url)
                }
            },
            update = { webView ->
                if (webView.url != url) {
                    // On recomposition, the url check stops the page from restarting when the url
                    // is unchanged. webView.url holds the page now shown, including followed
                    // links.
                    webView.loadUrl(url)
                }
            }
        )
    }
}
