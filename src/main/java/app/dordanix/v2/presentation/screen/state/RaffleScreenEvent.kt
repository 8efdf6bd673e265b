/*
 * Defines the closed set of raffle screen events: two dialog dismissals, taps carrying an index or
 * a profile id, and forwarded lifecycle changes, so a when over them can be exhaustive.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class RaffleScreenEvent {
    data object DismissMembersDialog : RaffleScreenEvent()
    data object DismissRefShareDialog : RaffleScreenEvent()
    data class ShowMembersOnClick(val index: Int) : RaffleScreenEvent()
    data class JoinOnClick(val index: Int) : RaffleScreenEvent()
    data class ProfileOnClick(val profileId: Int) : RaffleScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) :
        RaffleScreenEvent()
}
