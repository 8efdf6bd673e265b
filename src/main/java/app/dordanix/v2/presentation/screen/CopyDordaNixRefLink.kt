/*
 * Copies the referral link stored in AppState to the clipboard as a plain-text clip, then reports
 * the copy through a DataCopied event.
 */
package app.dordanix.v2.presentation.screen

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.PartnerScreenEvent

suspend fun copyDordaNixRefLink(
    clipboardManager: Clipboard,
    onEvent: (PartnerScreenEvent) -> Unit
) {
    // AppState is read at call time, so the current stored link is copied.
    val clipData = ClipData.newPlainText("referral link", AppState.dordaNixRefLink)
    val clipEntry = ClipEntry(clipData)
    clipboardManager.setClipEntry(clipEntry)
    // Sent only after setClipEntry returns.
    onEvent(PartnerScreenEvent.DataCopied)
}
