/*
 * Events from the clan event screen: lifecycle changes, taps on a clan, profile or poll, and
 * closing two guide dialogs.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ClanEventScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : ClanEventScreenEvent()
    data class ClanOnClick(val clanId: Int) : ClanEventScreenEvent()
    data class ProfileOnClick(val userId: Int) : ClanEventScreenEvent()
    /**
     * Has no payload, so one shared object serves every poll tap.
     */
    data object PollOnClick : ClanEventScreenEvent()
    data object DismissClanWarGuideDialog : ClanEventScreenEvent()
    data object DismissClanGameGuideDialog : ClanEventScreenEvent()
}
