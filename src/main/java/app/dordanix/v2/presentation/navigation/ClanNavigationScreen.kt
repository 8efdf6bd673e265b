/*
 * Defines a closed set of serializable bottom-bar destinations, each pairing a title string
 * resource with outlined and filled icon resources to satisfy BottomNavigationBarItem; being
 * @Serializable lets the objects also serve as type-safe navigation routes.
 */
package app.dordanix.v2.presentation.navigation

import app.dordanix.R
import app.dordanix.v2.domain.model.BottomNavigationBarItem
import kotlinx.serialization.Serializable

@Serializable
sealed class ClanNavigationScreen(
    override val titleRes: Int,
    override val unselectedIconRes: Int,
    override val selectedIconRes: Int
) : BottomNavigationBarItem {

    /**
     * Back reuses the home icons rather than an arrow, so the bar shows it as a home tab.
     */
    @Serializable
    data object Back : ClanNavigationScreen(
        titleRes = R.string.elsavel_s114,
        unselectedIconRes = R.drawable.home_outlined,
        selectedIconRes = R.drawable.home_filled
    )

    @Serializable
    data object Clan : ClanNavigationScreen(
        titleRes = R.string.pavloffme_521,
        unselectedIconRes = R.drawable.people_group_outlined,
        selectedIconRes = R.drawable.people_group_filled
    )

    @Serializable
    data object Event : ClanNavigationScreen(
        titleRes = R.string.pavloffme_522,
        unselectedIconRes = R.drawable.swords_outlined,
        selectedIconRes = R.drawable.swords_filled
    )
}
