/*
 * Records the MegaSEO task count and reorders the current partner list based on it.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal fun EarningScreenViewModel.updateMegaSeoTaskCount(tasksCount: Int) {
    state = state.copy(
        megaSeoTasksAvailableCount = tasksCount,
        // MegaSEO partner goes first while it has tasks
        partners = if (tasksCount != 0) {
            // The sort is stable, so [a, megaseo, b] becomes [megaseo, a, b].
            state.partners.sortedWith(compareByDescending { it.code == "megaseo" })
        } else {
            state.partners
        }
    )
}
