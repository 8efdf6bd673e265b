/*
 * Replaces the partner list, putting "megaseo" partners first when the count set by
 * updateMegaSeoTaskCount is nonzero.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.Partner

internal fun EarningScreenViewModel.updatePartners(temp: ArrayList<Partner>) {
    state = state.copy(
        // MegaSEO partner goes first while it has tasks
        partners = if (state.megaSeoTasksAvailableCount != 0) {
            temp.sortedWith(compareByDescending { it.code == "megaseo" })
        } else {
            temp
        },
    )
}
