/*
 * Maps a RaffleType to its display resources: name, description and join-button string ids, a
 * Compose color, and a MaterialShapes polygon. All five are fixed once in init. DAILY and WEEKLY
 * share the join text pavloffme_788. DAILY and REF share the name elsavel_s283 and are told apart
 * by description, color and shape.
 */
package app.dordanix.v2.domain.use_case

import androidx.compose.material3.MaterialShapes
import androidx.compose.ui.graphics.Color
import androidx.graphics.shapes.RoundedPolygon

import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import app.dordanix.v2.presentation.ui.theme.likeColor
import app.dordanix.v2.presentation.ui.theme.telegramColor

import javax.inject.Singleton

@Singleton
class GetRaffleResUseCase(type: RaffleType) {
    val color: Color
    val shape: RoundedPolygon
    val name: Int
    val description: Int
    val joinButtonText: Int

    init {
        // The when has no else, so it must cover every RaffleType case. If a case is added to
        // RaffleType, this will not compile until a branch assigns all five fields.
        when (type) {
            RaffleType.DAILY -> {
                name = R.string.elsavel_s283
                description = R.string.pavloffme_789
                color = dordaNixColor
                shape = MaterialShapes.VerySunny
                joinButtonText = R.string.pavloffme_788
            }

            RaffleType.WEEKLY -> {
                name = R.string.elsavel_s329
                description = R.string.pavloffme_791
                color = telegramColor
                shape = MaterialShapes.Burst
                joinButtonText = R.string.pavloffme_788
            }

            RaffleType.REF -> {
                name = R.string.elsavel_s283
                description = R.string.pavloffme_790
                color = likeColor
                joinButtonText = R.string.pavloffme_794
                shape = MaterialShapes.Boom
            }
        }
    }
}
