/*
 * Holds everything the clan view screen shows as one immutable value: the clan's profile and
 * stats, its member list, what the viewer may do, and whether each dialog or menu is open, with
 * its text inputs and button progress. Because it is a data class, each change is made with copy,
 * which builds a new instance and keeps every field not named.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.R
import app.dordanix.v2.domain.model.UserInClan
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.component.ButtonWithLoadingIndicatorState

/**
 * The defaults describe the screen before any data arrives: isLoading starts true, every dialog
 * flag starts false, each button starts IDLE, currencyCode is null, and text inputs such as
 * clanMessage start empty.
 */
data class ClanViewScreenState(
    val pic: String = "",
    val name: String = "",
    val isPremium: Boolean = false,
    val members: List<UserInClan> = emptyList(),
    val permissionText: List<Int> = listOf(
        R.string.pavloffme_529,
        R.string.pavloffme_530,
        R.string.pavloffme_531,
        R.string.pavloffme_532
    ),
    val wins: Int = 0,
    val winsPercent: Int = 0,
    val trophy: Int = 0,
    val totalOnline: Int = 0,
    val canMakeClanMessage: Boolean = false,
    val description: String = "",
    val joinOrLeaveButtonState: Boolean = false,
    val canManage: Boolean = false,
    val inThisClan: Boolean = false,
    val permission: Int = 0,
    val leaveConfirmationDialogState: Boolean = false,
    val isLoading: Boolean = true,
    val clanManageMenuState: Boolean = false,
    val clanMessageDialogState: Boolean = false,
    val clanMessage: String = "",
    val clanMessageConfirmButtonEnabled: Boolean = false,
    val clanMessageConfirmButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    val dordaNixPayDialogState: Boolean = false,
    val dordaNixPayDialogButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    val currencyCode: String? = null,
    val autoClearingDialogState: Boolean = false,
    val autoClearingFilterIndex: Int = 0,
    val autoClearingNumberValue: String = "",
    val autoClearingPreviewButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    val autoClearingPreviewButtonEnabled: Boolean = false,
    val autoClearingConfirmButtonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE,
    val autoClearingDialogStage: Int = 0,
    val autoClearingMembers: List<UserTop> = emptyList(),
)
