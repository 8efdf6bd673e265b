/*
 * Holds the moderation screen's state: the posts, whether the image viewer is shown, and the
 * content it displays.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.PostForModeration

data class OGModerationScreenState(
    val posts: List<PostForModeration> = listOf(),
    val imageViewerState: Boolean = false,
    val imageViewerContent: String = ""
)
