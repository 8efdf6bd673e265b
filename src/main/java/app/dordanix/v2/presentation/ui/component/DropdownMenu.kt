/*
 * Wraps a Material 3 dropdown menu item with a text label and a 25 dp leading icon, and passes the
 * click handler straight through unchanged.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun DefaultDropdownMenu(
    text: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // The icon has a null content description, so accessibility services announce only the label
    // text for this item.
    DropdownMenuItem(
        text = { Text(text) },
        leadingIcon = {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(25.dp),
            )
        },
        onClick = onClick
    )
}
