/*
 * Sealed set of trophy-screen inputs, so a when over its three subclasses is exhaustive without an
 * else branch.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class TrophyScreenEvent {
    data class ProfileOnClick(val profileId: Int) : TrophyScreenEvent()
    data object SkipHintOnClick : TrophyScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : TrophyScreenEvent()
}
