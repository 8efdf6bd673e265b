/*
 * Enumerates the inputs the clan search screen sends: a clan tap, the list's last index, the
 * create-clan tap and lifecycle changes.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ClanSearchScreenEvent {
    data class ClanOnClick(val clanId: Int) : ClanSearchScreenEvent()
    data class OnListStateUpdate(val lastIndex: Int) : ClanSearchScreenEvent()
    data object CreateClanOnClick : ClanSearchScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : ClanSearchScreenEvent()
}
