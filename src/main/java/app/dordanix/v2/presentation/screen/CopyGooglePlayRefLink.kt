/*
 * Copies AppState.googlePlayRefLink to the clipboard as a plain-text clip, then notifies the
 * caller with a DataCopied event.
 */
package app.dordanix.v2.presentation.screen

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.PartnerScreenEvent

/**
 * Suspends on the clipboard write, so it must be called from a coroutine.
 */
suspend fun copyGooglePlayRefLink(
    clipboardManager: Clipboard,
    onEvent: (PartnerScreenEvent) -> Unit
) {
    val clipData = ClipData.newPlainText("referral code", AppState.googlePlayRefLink)
    val clipEntry = ClipEntry(clipData)
    clipboardManager.setClipEntry(clipEntry)
    onEvent(PartnerScreenEvent.DataCopied)
}
