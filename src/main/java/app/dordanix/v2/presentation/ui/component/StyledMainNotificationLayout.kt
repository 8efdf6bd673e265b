/*
 * Lays out a title over a description with no background or padding of its own, so the surrounding
 * toast provides the frame. Taps count only within the column's own measured size.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The content of a notification toast: a title over its description; a tap runs onClickAction. */
@Composable
fun StyledMainNotificationLayout(
    onClickAction: () -> Unit,
    title: String,
    description: String,
) {
    Column(modifier = Modifier.clickable(onClick = onClickAction)) {
        TextForTitleInButton(text = title)
        TextForHint(text = description)
    }
}
