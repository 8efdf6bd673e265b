package app.dordanix.v2.presentation.screen.state

import app.dordanix.R

/**
 * All boolean flags default to false; the toast resource ids default to fail_ic and
 * elsavel_LOADING.
 */
data class MainNavigationScreenState(
    val seriesPromotionBottomSheetState : Boolean = false,
    val seriesNewBottomSheetState : Boolean = false,
    val seriesNullBottomSheetState : Boolean = false,
    val clanRecBottomSheetState : Boolean = false,
    val toastNotificationState : Boolean = false,
    val toastPicRes : Int = R.drawable.fail_ic,
    val toastTextRes : Int = R.string.elsavel_LOADING,
    val updateAvailable: Boolean = false,
    val vpnHintState : Boolean = false,

    val socialNetDialogState: Boolean = false
)
