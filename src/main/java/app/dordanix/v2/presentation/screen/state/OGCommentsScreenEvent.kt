/*
 * Defines the closed set of events that a comments screen can emit, so a `when` over them can be
 * exhaustive. Data objects carry nothing, while data classes carry an id, text, a message or a
 * lifecycle event.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle
import app.dordanix.v2.domain.model.Message

sealed class OGCommentsScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : OGCommentsScreenEvent()

    data object LikeOnClick : OGCommentsScreenEvent()

    data object SendOnClick : OGCommentsScreenEvent()

    data object CancelReplyOnClick : OGCommentsScreenEvent()

    data class Reply(val message: Message) : OGCommentsScreenEvent()

    data class DeleteOnClick(val commentId: Int) : OGCommentsScreenEvent()

    data class ReportOnClick(val commentId: Int) : OGCommentsScreenEvent()

    data class ProfileOnClick(val userId: Int) : OGCommentsScreenEvent()

    data class TextOnChange(val newVal: String) : OGCommentsScreenEvent()

    /**
     * Carries only the first index, so whoever handles this event gets no scroll offset or item
     * count.
     */
    data class OnListStateUpdate(
        val firstIndex: Int
    ) : OGCommentsScreenEvent()
}
