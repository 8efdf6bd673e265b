/*
 * Clears only the daily-target loading flag and, unlike the navigating variant, emits no event.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal fun EarningScreenViewModel.updateStateAfterDailyTargetChange() {
    state = state.copy(
        isDailyTargetLoading = false,
    )
}
