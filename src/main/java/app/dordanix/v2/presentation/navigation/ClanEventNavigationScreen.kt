/*
 * These are serializable route keys for the nested event graph, where ClanView carries a clan id.
 */
package app.dordanix.v2.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class ClanEventNavigationScreen {
    @Serializable
    data object Event : ClanEventNavigationScreen()

    @Serializable
    data class ClanView(val clanId: Int) : ClanEventNavigationScreen()
}
