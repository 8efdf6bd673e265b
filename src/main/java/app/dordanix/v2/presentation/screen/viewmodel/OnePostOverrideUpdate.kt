package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.OGPost
import kotlinx.coroutines.flow.update

/**
 * Puts [post] into [TodayScreenViewModel._overridePosts] under [postId].
 * Entries for other posts are preserved.
 */
class OnePostOverrideUpdate(
    private val model: TodayScreenViewModel,
    private val postId: Int,
    private val post: OGPost,
) {
    fun run() {
        // An existing entry for postId is replaced. update may run this lambda more than once if
        // another write lands first.
        model._overridePosts.update { oldMap -> oldMap + (postId to post) }
    }
}
