/*
 * One immutable value describing what the order screen shows: balances, withdrawal methods,
 * refresh state and KYC status.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.WithdrawalMethod

/**
 * Every field has a default, so OrderScreenState() is a blank screen; derive new states with
 * copy().
 */
data class OrderScreenState(
    val currencyCode: String? = null,
    val currencySymbol: String = "",
    val balanceText: String = "",
    val inOrangeBalanceEnabled: Boolean = false,
    val orangeBalanceText: String = "",
    val isRefreshing: Boolean = false,
    val methods: List<WithdrawalMethod> = emptyList(),
    val rulesVisibility: Boolean = false,
    val needToCompleteTasks: Int = 0,
    val kycPassed: Boolean = false,
)
