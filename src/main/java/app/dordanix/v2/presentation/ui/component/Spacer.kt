/*
 * Emits empty Compose Spacers as gaps: H variants set only width, giving horizontal space, and V
 * variants set only height, giving vertical space.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Spacer7H() {
    Spacer(modifier = Modifier.width(7.dp))
}

@Composable
fun Spacer7V() {
    Spacer(modifier = Modifier.height(7.dp))
}

@Composable
fun Spacer14H() {
    Spacer(modifier = Modifier.width(14.dp))
}

@Composable
fun Spacer14V() {
    Spacer(modifier = Modifier.height(14.dp))
}

@Composable
fun Spacer17V() {
    Spacer(modifier = Modifier.height(17.dp))
}

/**
 * Takes a caller-chosen width for gaps that the fixed 7, 14 and 17 dp helpers don't cover.
 */
@Composable
fun SpacerH(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}

@Composable
fun SpacerV(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

/**
 * Sets height, not width, so it gives the same 7.dp vertical gap as Spacer7V.
 */
@Composable
fun HSpacerSmall() {
    Spacer(modifier = Modifier.height(7.dp))
}
