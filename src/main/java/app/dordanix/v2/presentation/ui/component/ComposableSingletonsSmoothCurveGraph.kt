/*
 * Holds two composable lambdas that draw SmoothCurveGraph with the same six y values. Each graph
 * sits in a full-width, 100 dp tall box with the gray area on. The two differ only in their x
 * labels.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$SmoothCurveGraphKt` {
  /**
   * The xDates argument is left out, so SmoothCurveGraph falls back to its own default for labels.
   */
  internal val `lambda$_973929275`: @Composable (() -> Unit) = {
    SmoothCurveGraph(
      yValues = listOf<Float>(17.0F, 1.0F, 0.5F, 10.8F, 0.2F, 1.0F),
      modifier = Modifier
        .fillMaxWidth()
        .height(100.dp),
      withGrayArea = true
    )
  }

  /**
   * Passes six x labels, one for each y value. The second label is much longer than the rest.
   */
  internal val `lambda$_1827948631`: @Composable (() -> Unit) = {
    SmoothCurveGraph(
      yValues = listOf<Float>(17.0F, 1.0F, 0.5F, 10.8F, 0.2F, 1.0F),
      modifier = Modifier
        .fillMaxWidth()
        .height(100.dp),
      xDates = listOf<String>("19.5", "LOLLSDKOAKDASWDasd", "1", "2", "3", "4"),
      withGrayArea = true
    )
  }
}
