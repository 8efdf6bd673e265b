/*
 * Defines the bottom navigation bar destinations as a sealed class whose data objects each supply
 * a title string resource and two drawable resources, one for the unselected icon and one for the
 * selected icon. They satisfy BottomNavigationBarItem through the overridden constructor
 * properties, so a bar can render any destination generically.
 */
package app.dordanix.v2.presentation.navigation

import app.dordanix.R
import app.dordanix.v2.domain.model.BottomNavigationBarItem
import kotlinx.serialization.Serializable

/**
 * Marking the sealed parent serializable lets kotlinx.serialization encode and decode each data
 * object as a value of the parent type.
 */
@Serializable
sealed class MegaSeoNavigationScreen(
    override val titleRes: Int,
    override val unselectedIconRes: Int,
    override val selectedIconRes: Int
) : BottomNavigationBarItem {
    @Serializable
    data object InProgress : MegaSeoNavigationScreen(
        titleRes = R.string.pavloffme_904,
        unselectedIconRes = R.drawable.book_ribbon_outlined,
        selectedIconRes = R.drawable.book_ribbon_filled
    )

    @Serializable
    data object Earn : MegaSeoNavigationScreen(
        titleRes = R.string.elsavel_s16,
        unselectedIconRes = R.drawable.diamond_outlined,
        selectedIconRes = R.drawable.diamond_filled
    )

    @Serializable
    data object Back : MegaSeoNavigationScreen(
        titleRes = R.string.elsavel_s114,
        unselectedIconRes = R.drawable.home_outlined,
        selectedIconRes = R.drawable.home_filled
    )
}
