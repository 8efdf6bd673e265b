/*
 * Defines every user and lifecycle event the clan view screen can emit. Argument-free actions are
 * singleton objects, and the rest are data classes carrying the value they need. Because the class
 * is sealed, a consumer can branch over all events exhaustively.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ClanViewScreenEvent {
    /**
     * Wraps an Android lifecycle transition so that it travels through the same event channel as
     * clicks.
     */
    data class LifecycleEvent(val event: Lifecycle.Event) : ClanViewScreenEvent()

    data class ProfileOnClick(val userId: Int): ClanViewScreenEvent()
    data object CloseOnClick : ClanViewScreenEvent()

    data object BuyClanPromotionOnClick: ClanViewScreenEvent()
    data object AutoClearingOnClick : ClanViewScreenEvent()
    data object JoinOrLeaveOnClick : ClanViewScreenEvent()
    data object ClanSettingsOnClick : ClanViewScreenEvent()
    data object ClanMessageOnClick : ClanViewScreenEvent()
    data object SubManageOnClick : ClanViewScreenEvent()
    data object ClanManageOnClick : ClanViewScreenEvent()
    /**
     * Carries the raw text as typed, with no parsing. Whoever consumes the event decides how to
     * treat empty or non-numeric input.
     */
    data class AutoClearingNumberValueOnChange(val newVal: String): ClanViewScreenEvent()
    data class AutoClearingFilterOnClick(val index: Int): ClanViewScreenEvent()
    data class ClanMessageOnChange(val newVal: String): ClanViewScreenEvent()
    data class PromoteMemberOnClick(val memberId: Int) : ClanViewScreenEvent()
    data class DemoteMemberOnClick(val memberId: Int) : ClanViewScreenEvent()
    data class BanMemberOnClick(val memberId: Int) : ClanViewScreenEvent()
    data class PushMemberOnClick(val memberId: Int) : ClanViewScreenEvent()
    data object ClanMessageConfirmOnClick : ClanViewScreenEvent()
    data object LeaveConfirmOnClick : ClanViewScreenEvent()
    data object AutoClearingDialogPreviewOnClick : ClanViewScreenEvent()
    data object AutoClearingDialogConfirmOnClick : ClanViewScreenEvent()
    data object DordaNixPayDialogConfirmOnClick : ClanViewScreenEvent()

    /**
     * These Dismiss events carry no data; each only signals that its dialog or menu was closed.
     */
    data object DismissClanMessageDialog : ClanViewScreenEvent()
    data object DismissDordaNixPayDialog : ClanViewScreenEvent()
    data object DismissLeaveConfirmationDialog : ClanViewScreenEvent()
    data object DismissClanManageMenu : ClanViewScreenEvent()
    data object DismissAutoClearingDialog : ClanViewScreenEvent()
}
