/*
 * Preview lambda rendering WebViewScreenView with an empty first argument.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.Composable

internal val webViewScreenPreview: @Composable () -> Unit = {
    WebViewScreenView("", "Some WebView")
}
