/*
 * Holds two fixed composable lambdas. One shows a text taken from a string resource. The other
 * renders ChatView with a hard-coded title, icon and last message, unpinned and without an unread
 * mark.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

import app.dordanix.R

// Shared composable lambdas used by the chat view.
internal object `ComposableSingletons$ChatViewKt` {
    val `lambda$_1582798422`: @Composable () -> Unit = {
        Text(stringResource(R.string.pavloffme_573))
    }
    val `lambda$_389091995`: @Composable () -> Unit = {
        ChatView(
            title = "Общий чат пользователей",
            icon = R.drawable.group_chat_icon,
            lastMessage = "Вот такие вот пироги",
            isPinned = false,
            hasUnread = false
        )
    }
}
