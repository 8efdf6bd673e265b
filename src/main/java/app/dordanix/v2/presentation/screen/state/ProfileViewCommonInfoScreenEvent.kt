/*
 * Sealed set of events for the common-info profile screen: data classes carry an index, raw text
 * or lifecycle change, while data objects mark argument-free clicks, confirms and dismissals.
 * Because the class is sealed, an exhaustive when over it must handle each case.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ProfileViewCommonInfoScreenEvent {
    /**
     * Wraps a Lifecycle.Event so lifecycle changes share one type with user actions.
     */
    data class LifecycleEvent(val event: Lifecycle.Event) : ProfileViewCommonInfoScreenEvent()
    data class SelectGift(val index: Int) : ProfileViewCommonInfoScreenEvent()
    data class DordaNixPayConfirm(val index: Int) : ProfileViewCommonInfoScreenEvent()
    data class ReportOnChange(val newVal: String) : ProfileViewCommonInfoScreenEvent()
    /**
     * The sum stays a raw String here; nothing parses or checks it.
     */
    data class TransferSumChange(val newVal: String) : ProfileViewCommonInfoScreenEvent()
    data object GiftOnClick: ProfileViewCommonInfoScreenEvent()
    data object TransferOnClick: ProfileViewCommonInfoScreenEvent()
    data object PremiumPassOnClick: ProfileViewCommonInfoScreenEvent()
    data object LikeOnClick: ProfileViewCommonInfoScreenEvent()
    data object ClanOnClick: ProfileViewCommonInfoScreenEvent()
    data object ClanInviteOnClick: ProfileViewCommonInfoScreenEvent()
    data object GiftDialogDismiss: ProfileViewCommonInfoScreenEvent()
    data object TransferDialogDismiss: ProfileViewCommonInfoScreenEvent()
    data object ReportOnClick: ProfileViewCommonInfoScreenEvent()
    data object ReportConfirm: ProfileViewCommonInfoScreenEvent()
    data object ReportDialogDismiss: ProfileViewCommonInfoScreenEvent()
    data object DordaNixPayDialogDismiss: ProfileViewCommonInfoScreenEvent()
    data object ErrorDialogDismiss: ProfileViewCommonInfoScreenEvent()
    data object TransferConfirm: ProfileViewCommonInfoScreenEvent()
    data object SubscribeToProfile: ProfileViewCommonInfoScreenEvent()
}
