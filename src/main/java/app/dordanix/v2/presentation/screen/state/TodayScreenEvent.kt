/*
 * Defines the closed set of user and lifecycle events for the Today screen, each subclass carrying
 * only the data its handler needs. Because the parent is sealed, a `when` over these events can be
 * exhaustive without an else branch.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle
import app.dordanix.v2.domain.model.OGPost

sealed class TodayScreenEvent {
    /**
     * Carries the index of the first visible list item.
     */
    data class ScrollStateOnChange(val firstVisibleItem: Int) : TodayScreenEvent()

    data class LifecycleEvent(val event: Lifecycle.Event) : TodayScreenEvent()

    /**
     * Passes the whole post, whereas report and delete pass only its id.
     */
    data class LikePostOnClick(val post: OGPost) : TodayScreenEvent()

    data class CommentsOnClick(val post: OGPost) : TodayScreenEvent()

    data class ProfileOnClick(val profileId: Int) : TodayScreenEvent()

    data class ReportPostOnClick(val postId: Int) : TodayScreenEvent()

    data class DeletePostOnClick(val postId: Int) : TodayScreenEvent()

    data class ReportDialogTextOnChange(val newVal: String) : TodayScreenEvent()

    data object DismissReportDialog : TodayScreenEvent()

    data object ReportDialogConfirmOnClick : TodayScreenEvent()

    data class ImageInPostOnClick(val post: OGPost) : TodayScreenEvent()

    data object CloseImageViewerOnClick : TodayScreenEvent()

    data object CreatePostOnClick : TodayScreenEvent()

    data object HintConfirmOnClick : TodayScreenEvent()

    data object ModerationOnClick : TodayScreenEvent()
}
