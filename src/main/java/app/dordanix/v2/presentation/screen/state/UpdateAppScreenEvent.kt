/*
 * Single-case sealed event that wraps an Android lifecycle event for the update screen.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class UpdateAppScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : UpdateAppScreenEvent()
}
