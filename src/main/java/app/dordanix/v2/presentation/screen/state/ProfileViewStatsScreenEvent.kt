/*
 * Stats screen events; only lifecycle changes are modelled so far.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ProfileViewStatsScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : ProfileViewStatsScreenEvent()
}
