/*
 * Closed set of lifecycle and user actions for the global chat screen, so a when over
 * GlobalChatScreenEvent can be exhaustive without an else branch.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri
import androidx.lifecycle.Lifecycle

sealed class GlobalChatScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : GlobalChatScreenEvent()
    data class UnReportMessage(val messageId: Int) : GlobalChatScreenEvent()
    data class ReportMessage(val messageId: Int) : GlobalChatScreenEvent()
    data class DeleteMessage(val messageId: Int) : GlobalChatScreenEvent()
    data class BanUser(val userId: Int) : GlobalChatScreenEvent()
    data class WarnUser(val userId: Int) : GlobalChatScreenEvent()
    data class ProfileOnClick(val profileId: Int) : GlobalChatScreenEvent()
    data class SendPic(val pic: Uri, val replyTo: Int?) : GlobalChatScreenEvent()
    /**
     * Both send events take a nullable replyTo, so a message can go out with no reply target.
     */
    data class SendText(val message: String, val replyTo: Int?) : GlobalChatScreenEvent()
    data class OnListStateUpdate(val firstIndex: Int) : GlobalChatScreenEvent()
    /**
     * A data object has no payload, exists once, and gets a readable toString.
     */
    data object AcceptRulesOnClick : GlobalChatScreenEvent()
}
