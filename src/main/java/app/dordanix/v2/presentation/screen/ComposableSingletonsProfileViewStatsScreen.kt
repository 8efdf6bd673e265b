/*
 * Defines a preview composable that fills ProfileViewStatsScreenState with two seven-entry sample
 * lists and a single partner entry, then renders ProfileViewStatsScreenView with that state.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.Composable
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.ProfileViewStatsScreenState

val profileViewStatsScreenPreview = @Composable {
    // Both sample lists have seven entries, but this one holds integers while the next holds
    // doubles.
    val exampleCardsStatistics = listOf(0, 0, 10, 12, 12, 40, 3) // refStats
    val exampleSessionsStatistics = listOf(12.0, 45.2, 56.7, 674.2, 231.3, 98.2, 0.0)
    // partnerStats holds one pair of a string resource id and a count.
    val state = ProfileViewStatsScreenState(
        refStats = exampleCardsStatistics,
        earningStats = exampleSessionsStatistics,
        partnerStats = listOf(
            Pair(R.string.elsavel_s72, 121)
        )
    )

    ProfileViewStatsScreenView(
        state = state,
    )
}
