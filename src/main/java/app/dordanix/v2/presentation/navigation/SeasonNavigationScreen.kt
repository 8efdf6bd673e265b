/*
 * Lists the season screen destinations, each pairing a title resource with image data given either
 * as a URL or a drawable resource.
 */
package app.dordanix.v2.presentation.navigation

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import kotlinx.serialization.Serializable

@Serializable
sealed class SeasonNavigationScreen(
    val titleRes: Int,
    val model: ModelData
) {

    /**
     * The URL is built once, when this object is first initialized, so later changes to
     * AppState.seasonIndex leave it unchanged.
     */
    @Serializable
    data object Season : SeasonNavigationScreen(
        titleRes = R.string.elsavel_s367,
        model = ModelData.Url("https://cdn.app-assets.example/season/preview_${AppState.seasonIndex}.png")
    )

    @Serializable
    data object Today : SeasonNavigationScreen(
        titleRes = R.string.orange_gram,
        model = ModelData.Resource(R.drawable.orange_gram)
    )

    @Serializable
    data object TrophyLine : SeasonNavigationScreen(
        titleRes = R.string.elsavel_s293,
        model = ModelData.Resource(R.drawable.trophy_line)
    )
}
