/*
 * Plays the like sound, then records a liked copy of the post in the view model's override map.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.OGPost
import kotlinx.coroutines.flow.update

internal class TodayScreenViewModelLikePostUpdate(
    @JvmField val self: TodayScreenViewModel,
    @JvmField val data: OGPost,
) {
    fun update() {
        self.soundUseCase.playLikeSound()
        // Adding the pair replaces any earlier override with the same id, so a post with 4 likes
        // is stored with 5 and isLiked set to true.
        self._overridePosts.update {
            it + (data.id to data.copy(
                likes = data.likes + 1,
                isLiked = true,
            ))
        }
    }
}
