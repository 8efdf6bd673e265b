/*
 * Pairs raffle server data with display fields: name and description ids, a shape, a color, a
 * button state and time text.
 */
package app.dordanix.v2.domain.model

import androidx.compose.ui.graphics.Color
import androidx.graphics.shapes.RoundedPolygon
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

/**
 * Generated equality and copy cover all seven properties.
 */
data class RaffleClient(
    val serverData: RaffleServer,
    val name: Int,
    val description: Int,
    val shape : RoundedPolygon,
    val color: Color,
    val buttonState : ButtonWithLoadingIndicatorState,
    val time: String,
)
