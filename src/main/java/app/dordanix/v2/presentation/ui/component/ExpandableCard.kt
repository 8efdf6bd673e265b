/*
 * The card keeps its own open or closed state, so a caller cannot open or close it from outside.
 * StyledColumn takes the click, so a tap anywhere on the card toggles it, content included.
 * Content is laid out with the caller's verticalArrangement.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A card whose title row opens and closes its content on a tap; hint draws beside the title and
 * is told whether the card is open.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    title: @Composable () -> Unit,
    hint: @Composable (expanded: Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) {
    // rememberSaveable keeps the open state across configuration changes and process recreation.
    // Every card starts closed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    StyledColumn(
        modifier = modifier.fillMaxWidth(),
        onClick = { expanded = !expanded },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            title()
            hint(expanded)
        }
        // While closed, AnimatedVisibility takes the content out of composition once the exit
        // animation ends.
        AnimatedVisibility(visible = expanded) {
            Column(verticalArrangement = verticalArrangement) {
                content()
            }
        }
    }
}
