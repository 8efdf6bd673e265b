/*
 * Holds alert history screen data, defaulting to an empty alert list and a false dialog flag.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.Notification

data class AlertHistoryScreenState(
    val alerts: List<Notification> = emptyList(),
    val refShareDialogState: Boolean = false
)
