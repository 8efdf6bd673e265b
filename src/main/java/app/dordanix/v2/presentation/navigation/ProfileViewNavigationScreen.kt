/*
 * Declares the closed set of profile-view bottom bar destinations, each a serializable singleton
 * fixing the selected icon, unselected icon and title that BottomNavigationBarItem exposes, so the
 * bar can swap icons on selection.
 */
package app.dordanix.v2.presentation.navigation

import app.dordanix.R
import app.dordanix.v2.domain.model.BottomNavigationBarItem
import kotlinx.serialization.Serializable

@Serializable
sealed class ProfileViewNavigationScreen(
    override val selectedIconRes: Int,
    override val titleRes: Int,
    override val unselectedIconRes: Int
) : BottomNavigationBarItem {

    /**
     * Uses the home icons, so this entry is drawn as a home tab.
     */
    @Serializable
    data object Back : ProfileViewNavigationScreen(
        selectedIconRes = R.drawable.home_filled,
        unselectedIconRes = R.drawable.home_outlined,
        titleRes = R.string.elsavel_s114
    )

    @Serializable
    data object EarningStats : ProfileViewNavigationScreen(
        selectedIconRes = R.drawable.leaderboard_24px_filled,
        unselectedIconRes = R.drawable.leaderboard_24px,
        titleRes = R.string.pavloffme_596
    )

    @Serializable
    data object CommonInfo : ProfileViewNavigationScreen(
        selectedIconRes = R.drawable.face_filled,
        unselectedIconRes = R.drawable.face_outlined,
        titleRes = R.string.elsavel_s35
    )
}
