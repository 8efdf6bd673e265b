/*
 * Copies AppState's referral code to the clipboard as a plain-text clip; because it suspends, it
 * must run inside a coroutine.
 */
package app.dordanix.v2.presentation.ui.component

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import app.dordanix.v2.data.service.AppState

suspend fun copyRefCode(clipboardManager: Clipboard) {
    val clipData = ClipData.newPlainText("referral code", AppState.refCode)
    val clipEntry = ClipEntry(clipData)

    clipboardManager.setClipEntry(clipEntry)
}
