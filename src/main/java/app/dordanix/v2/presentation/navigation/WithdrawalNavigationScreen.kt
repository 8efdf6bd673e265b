/*
 * Lists the withdrawal bar's three destinations as serializable singleton objects, each passing
 * its selected icon, title and unselected icon resources to the shared constructor, which fulfils
 * BottomNavigationBarItem.
 */
package app.dordanix.v2.presentation.navigation

import app.dordanix.R
import app.dordanix.v2.domain.model.BottomNavigationBarItem
import kotlinx.serialization.Serializable

@Serializable
sealed class WithdrawalNavigationScreen(
    override val selectedIconRes: Int,
    override val titleRes: Int,
    override val unselectedIconRes: Int
) : BottomNavigationBarItem {
    @Serializable
    data object OrderScreen : WithdrawalNavigationScreen(R.drawable.diamond_filled, R.string.elsavel_s112, R.drawable.diamond_outlined)

    @Serializable
    data object HistoryScreen : WithdrawalNavigationScreen(R.drawable.clock_filled, R.string.elsavel_s113, R.drawable.clock_outlined)

    /**
     * Back carries the home icon pair rather than icons of its own.
     */
    @Serializable
    data object Back : WithdrawalNavigationScreen(R.drawable.home_filled, R.string.elsavel_s114, R.drawable.home_outlined)
}
