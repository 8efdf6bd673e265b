/*
 * Immutable screen snapshot with defaults of no tasks, no currency code and a hidden reserve
 * dialog.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.MegaSeoTask

data class MegaSeoEarningScreenState(
    val tasks: List<MegaSeoTask> = emptyList(),
    val currencyCode: String? = null,
    val reserveConfirmDialogState: Boolean = false
)
