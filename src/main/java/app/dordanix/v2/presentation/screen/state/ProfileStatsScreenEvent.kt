/*
 * The closed set of inputs the stats screen sends, so a when over them needs no else branch.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ProfileStatsScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : ProfileStatsScreenEvent()

    data class ProfileOnClick(val profileId: Int) : ProfileStatsScreenEvent()
}
