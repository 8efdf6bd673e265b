/*
 * Defines a closed set of alert history screen events, so a when over them can be exhaustive
 * without an else branch.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class AlertHistoryScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : AlertHistoryScreenEvent()
    /**
     * Nothing validates lastIndex; any Int, including negative values, is accepted.
     */
    data class OnListStateUpdate(val lastIndex: Int) : AlertHistoryScreenEvent()
    data class ProfileOnClick(val profileId: String) : AlertHistoryScreenEvent()
    data class OGCommentsOnClick(val postId: Int) : AlertHistoryScreenEvent()
    data class ClanOnClick(val clanId: Int) : AlertHistoryScreenEvent()
    data object DismissRefShareDialog : AlertHistoryScreenEvent()
    data object ShareRefLinkOnClick : AlertHistoryScreenEvent()
}
