/*
 * Immutable snapshot of the order history screen; every field has a default, so an argument-free
 * instance is the starting state.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.WithdrawalOrder

/**
 * A null orders list stays distinct from an empty one.
 */
data class OrderHistoryScreenState(
    val isRefreshing: Boolean = false,
    val orders: List<WithdrawalOrder>? = null,
    val currencyCode: String? = null,

    val repeatDialogState: Boolean = false,
    val selectedToRepeat: WithdrawalOrder? = null,
    val repeatState: OrderInDialogStatus = OrderInDialogStatus.IDLE,
    val errorResId: Int? = null
)
