/*
 * Sealed event type whose one case forwards an Android lifecycle event.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class SeasonScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : SeasonScreenEvent()
}
