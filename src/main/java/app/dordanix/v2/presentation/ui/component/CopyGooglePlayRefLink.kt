/*
 * Copies the Google Play referral link held in AppState to the clipboard as plain text, suspending
 * while the clip is set.
 */
package app.dordanix.v2.presentation.ui.component

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import app.dordanix.v2.data.service.AppState

suspend fun copyGooglePlayRefLink(clipboardManager: Clipboard) {
    // The link is read at call time.
    val clipData = ClipData.newPlainText("referral code", AppState.googlePlayRefLink)
    val clipEntry = ClipEntry(clipData)

    clipboardManager.setClipEntry(clipEntry)
}
