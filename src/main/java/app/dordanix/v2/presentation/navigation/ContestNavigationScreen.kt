/*
 * Serializable singleton navigation destinations for contests, each of which fixes a title string
 * resource and a picture drawable. Callers can read titleRes and picRes from any destination
 * without checking which subtype it is.
 */
package app.dordanix.v2.presentation.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dordanix.R
import kotlinx.serialization.Serializable

@Serializable
sealed class ContestNavigationScreen(
    @StringRes val titleRes: Int,
    @DrawableRes val picRes: Int
) {

    @Serializable
    data object RefBattle : ContestNavigationScreen(
        titleRes = R.string.elsavel_s180,
        picRes = R.drawable.ref_battle
    )

    @Serializable
    data object Champ : ContestNavigationScreen(
        titleRes = R.string.elsavel_s181,
        picRes = R.drawable.champ
    )

    @Serializable
    data object Lottery : ContestNavigationScreen(
        titleRes = R.string.pavloffme_LOTTERY,
        picRes = R.drawable.lottery
    )

    @Serializable
    data object Contest : ContestNavigationScreen(
        titleRes = R.string.elsavel_s282,
        picRes = R.drawable.golden_key
    )
}
