/*
 * Stores how many posts are waiting for moderation in the view model state; only the count is
 * kept, not the posts.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.PostForModeration

internal class TodayScreenViewModelGetPostsForModerationUpdate(
    @JvmField val self: TodayScreenViewModel,
    @JvmField val data: List<PostForModeration>,
) {
    fun update() {
        // An empty list gives a count of zero.
        val moderationCount = data.size
        self.state = self.state.copy(
            moderationCount = moderationCount,
        )
    }
}
