/*
 * Holds one composable lambda that renders SeriesAward for a streak of 10 with claimed set to
 * true.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable

import app.dordanix.v2.domain.model.SeriesAwardClaimed

object `ComposableSingletons$SeriesAwardKt` {
  internal val `lambda$826047618`: @Composable (() -> Unit) = {
    SeriesAward(seriesAward = SeriesAwardClaimed(streak = 10, claimed = true))
  }
}
