/*
 * Defines the main bottom-bar destinations as singleton objects, each supplying drawable IDs for
 * its unselected and selected icons and a string ID for its title, so a bar can be drawn through
 * the BottomNavigationBarItem contract.
 */
package app.dordanix.v2.presentation.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dordanix.R
import app.dordanix.v2.domain.model.BottomNavigationBarItem
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over its subclasses can be exhaustive; the constructor properties satisfy
 * the interface overrides, so subclasses only pass resource IDs.
 */
@Serializable
sealed class MainNavigationScreen(
    @DrawableRes override val unselectedIconRes: Int,
    @DrawableRes override val selectedIconRes: Int,
    @StringRes override val titleRes: Int,
) : BottomNavigationBarItem {

    @Serializable
    data object EarningScreen : MainNavigationScreen(
        unselectedIconRes = R.drawable.diamond_outlined,
        selectedIconRes = R.drawable.diamond_filled,
        titleRes = R.string.elsavel_s12,
    )

    @Serializable
    data object RaffleScreen : MainNavigationScreen(
        unselectedIconRes = R.drawable.cup_outlined,
        selectedIconRes = R.drawable.cup_filled,
        titleRes = R.string.elsavel_s69,
    )

    @Serializable
    data object SeasonScreen : MainNavigationScreen(
        unselectedIconRes = R.drawable.stars_outlined,
        selectedIconRes = R.drawable.stars_filled,
        titleRes = R.string.elsavel_s367,
    )

    @Serializable
    data object PartnerScreen : MainNavigationScreen(
        unselectedIconRes = R.drawable.person_outlined,
        selectedIconRes = R.drawable.person_filled,
        titleRes = R.string.elsavel_s34,
    )

    @Serializable
    data object ProfileScreen : MainNavigationScreen(
        unselectedIconRes = R.drawable.face_outlined,
        selectedIconRes = R.drawable.face_filled,
        titleRes = R.string.elsavel_s35,
    )
}
