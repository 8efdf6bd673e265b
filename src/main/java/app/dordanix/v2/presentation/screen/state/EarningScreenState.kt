/*
 * Immutable UI state for the earning screen: balances and currency symbol, news, partners, the
 * daily target, ad and bonus flags, and booleans that open bottom sheets or hints. Every field has
 * a default, so an empty state can be built with no arguments.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.DailyTarget
import app.dordanix.R
import app.dordanix.v2.domain.model.News
import app.dordanix.v2.domain.model.Partner

/**
 * As a data class, updates go through copy(), which keeps every unnamed field as it was;
 * partnersWithVpn starts with the single entry "cpx".
 */
data class EarningScreenState(
    val refreshingState: Boolean = false,
    val currencySymbol: String = "🍊",
    val balanceText: String = "",
    val orangeBalanceText: String = "",
    val inOrangeBalanceEnabled: Boolean = false,
    val news: List<News> = emptyList(),
    val adBonusDays: UInt = 0u,
    val dailyTarget: DailyTarget? = null,
    val partners: List<Partner> = listOf(),
    val isAdReady: Boolean = false,
    val isHintsEnabled: Boolean = false,
    val refShareBottomSheetState: Boolean = false,
    val isBonusesEnabled: Boolean = true,
    val dailyTargetGuideBottomSheetState: Boolean = false,
    val changeDailyTargetBottomSheetState: Boolean = false,
    val refShareHintTextRes: Int = R.string.pavloffme_667,
    val vpnPartnerHintState: Boolean = false,
    val partnersWithVpn: List<String> = listOf("cpx"),
    val megaSeoTasksAvailableCount: Int = 0
)
