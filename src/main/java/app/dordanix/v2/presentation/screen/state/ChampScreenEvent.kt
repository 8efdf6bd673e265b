/*
 * Events from the champ screen: lifecycle changes and taps on a profile, identified by id.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ChampScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : ChampScreenEvent()
    data class ProfileOnClick(val profileId: Int) : ChampScreenEvent()
}
