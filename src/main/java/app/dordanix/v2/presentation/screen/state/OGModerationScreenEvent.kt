/*
 * Events the moderation screen sends: lifecycle changes, opening an image viewer with a picture
 * string, closing the viewer, and moving a post by id with a status flag.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class OGModerationScreenEvent{
    data class LifecycleEvent(val event: Lifecycle.Event): OGModerationScreenEvent()
    data object CloseImageViewerOnClick: OGModerationScreenEvent()
    data class ImageOnClick(val pic: String): OGModerationScreenEvent()
    data class MovePost(val postId: Int, val status: Boolean): OGModerationScreenEvent()
}
