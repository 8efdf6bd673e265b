/*
 * Defines the closed set of ref battle screen events: a profile tap carrying its id and a
 * forwarded lifecycle change.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class RefBattleScreenEvent {
    data class ProfileOnClick(val profileId: Int) : RefBattleScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : RefBattleScreenEvent()
}
