/*
 * Serializable clan navigation destinations: View carries the id of the clan to open, while Search
 * takes no arguments.
 */
package app.dordanix.v2.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class ClanViewNavigationScreen {

    @Serializable
    data class View(val clanId: Int) : ClanViewNavigationScreen()

    @Serializable
    data object Search : ClanViewNavigationScreen()
}
