/*
 * Builds a preview composable that renders ProfileStatsScreenView with fixed sample data: seven
 * values passed as earnings, one of them zero, plus small task and withdrawal counts.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.Composable
import app.dordanix.v2.presentation.screen.state.ProfileStatsScreenState

val profileStatsScreenPreview = @Composable {
    val sampleSessionsPerDay = listOf(
        123.0, 456.0, 421.0, 0.0,
        890.0, 123.0, 456.0,
    )
    val state = ProfileStatsScreenState(
        earnings = sampleSessionsPerDay,
        needTasks = 10,
        totalWithdrawal = 10
    )

    ProfileStatsScreenView(
        state = state
    )
}
