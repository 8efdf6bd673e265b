/*
 * Models the closed set of click, dismiss and lifecycle events for the earning screen, so a `when`
 * over them can be exhaustive without an else branch; most are payload-free singletons, while a
 * few carry an Activity or partner code.
 */
package app.dordanix.v2.presentation.screen.state

import android.app.Activity
import androidx.lifecycle.Lifecycle

sealed class EarningScreenEvent {
    data object Refresh: EarningScreenEvent()

    /**
     * Wraps a Lifecycle.Event so lifecycle changes arrive through the same event type as clicks.
     */
    data class LifecycleEvent(val event: Lifecycle.Event): EarningScreenEvent()

    data object AdBonusOnClick: EarningScreenEvent()

    /**
     * The activity is nullable here, unlike in the partner events, so handlers must cope with its
     * absence.
     */
    data class DailyTargetOnClick(val activity: Activity?): EarningScreenEvent()

    data object WithdrawOnClick: EarningScreenEvent()

    data object BalanceOnClick: EarningScreenEvent()

    data object DismissDailyTargetGuideDialog: EarningScreenEvent()

    data object ChangeDailyTargetOnClick: EarningScreenEvent()

    data object DismissDailyTargetChangeDialog: EarningScreenEvent()

    data class PartnerButtonOnClick(val code: String, val activity: Activity): EarningScreenEvent()

    data object DismissVpnPartnerHintDialog: EarningScreenEvent()

    data class VpnPartnerHintConfirmOnClick(val activity: Activity): EarningScreenEvent()

    data object DismissRefShareDialog: EarningScreenEvent()

    data object ConfirmDailyTargetChangeOnClick: EarningScreenEvent()
}
