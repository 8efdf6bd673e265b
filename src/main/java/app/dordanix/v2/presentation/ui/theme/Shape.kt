/*
 * Corner shapes shared by components: 16dp for mainShape, which the clear-button text field uses,
 * plus 8dp and 28dp.
 */
package app.dordanix.v2.presentation.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val mainShape: CornerBasedShape = RoundedCornerShape(16.dp)
val secondaryShape: CornerBasedShape = RoundedCornerShape(8.dp)
val ultraShape: CornerBasedShape = RoundedCornerShape(28.dp)
