/*
 * Sealed events for one screen: two argument-free commands and a wrapper forwarding Android
 * lifecycle events.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class RoutingScreenEvent {
    data object UpdateTechBreakData : RoutingScreenEvent()
    data object CancelDeletingAccount : RoutingScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : RoutingScreenEvent()
}
