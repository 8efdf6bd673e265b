/*
 * Holds everything a profile screen renders as one immutable value: the viewed user's identity,
 * stats, stickers, clan, referrals and Telegram channel, plus the open flags and inputs for the
 * error, gift, pay-plan, report and transfer dialogs. Every property has a default, so a bare
 * constructor call gives an empty screen with no dialog open. Being a data class with only vals,
 * it is updated by building a new instance, for example with the generated copy().
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.DordaNixPayPlan
import app.dordanix.v2.domain.model.ProfileClanInfo
import app.dordanix.v2.domain.model.ProfileGift
import app.dordanix.v2.domain.model.ProfileSticker
import app.dordanix.v2.domain.model.TgChannelPublicInfo
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

/**
 * Each dialog is shown or hidden by its own Boolean flag, and the pay and transfer dialogs also
 * track progress in enums that start at IDLE. The report and transfer inputs are kept as raw
 * strings, with separate flags for whether their buttons are enabled.
 */
data class ProfileViewCommonInfoScreenState(
    val name: String? = null,
    val tag: String? = null,
    val pic: String? = null,
    val profileId: Int = 0,

    val isPremium: Boolean = false,
    val isOnline: Boolean = false,
    val stickers: List<ProfileSticker> = listOf(),
    val likesCount: Int = 0,
    val trophy: Int = 0,

    val clanInfo: ProfileClanInfo? = null,

    val canSendMoney: Boolean = false,
    val subscribed: Boolean = false,
    val refCount: Int = 0,

    val refs: List<UserTop> = listOf(),

    //dialog
    val errorDialogState: Boolean = false,

    //gift dialog
    val giftDialogState: Boolean = false,
    val gifts: List<ProfileGift> = listOf(),
    val currencyCode: String? = null,

    val dordaNixPayDialogState: Boolean = false,
    val dordaNixPayButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    val dordaNixPayPic: Any? = null,
    val dordaNixPayTitle: Int? = null,
    val dordaNixPayDescription: Int? = null,
    val dordaNixPayPlans: List<DordaNixPayPlan> = listOf(),

    val reportDialogState: Boolean = false,
    val reportText: String = "",
    val reportDialogConfirmButtonEnabled: Boolean = false,

    val transferLimit: Int = 0,
    val transferDialogState: Boolean = false,
    val transferDialogSum: String = "",
    val transferStatus: OrderInDialogStatus = OrderInDialogStatus.IDLE,
    val transferDialogButtonEnabled: Boolean = false,

    val title: String? = null,
    //tg channel
    val tgChannel: TgChannelPublicInfo? = null,
)
