/*
 * Puts AppState.refCode on the clipboard as a plain-text clip and reports it through a DataCopied
 * event.
 */
package app.dordanix.v2.presentation.screen

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.PartnerScreenEvent

suspend fun copyRefCode(
    clipboardManager: Clipboard,
    onEvent: (PartnerScreenEvent) -> Unit
) {
    val clipData = ClipData.newPlainText("referral code", AppState.refCode)
    val clipEntry = ClipEntry(clipData)
    clipboardManager.setClipEntry(clipEntry)
    // Emitted after the clip is set, so the event always follows a finished write.
    onEvent(PartnerScreenEvent.DataCopied)
}
