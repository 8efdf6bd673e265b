package app.dordanix.v2.presentation.ui.component

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import app.dordanix.v2.data.service.AppState

/**
 * This suspends, so call it from a coroutine; it reads AppState.dordaNixRefLink when called.
 */
suspend fun copyRefLink(clipboardManager: Clipboard) {
    val clipData = ClipData.newPlainText("referral link", AppState.dordaNixRefLink)
    val clipEntry = ClipEntry(clipData)

    clipboardManager.setClipEntry(clipEntry)
}
