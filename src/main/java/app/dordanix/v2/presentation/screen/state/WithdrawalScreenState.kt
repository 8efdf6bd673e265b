/*
 * Holds the withdrawal screen's values in one immutable data class. Its generated copy and equals
 * let a new state be built from an old one and compared with it.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.WITHDRAWAL_SUM
import app.dordanix.v2.domain.model.InputType

/**
 * Every field has a default, so a no-argument call gives a starting state. minSum reads the first
 * entry of WITHDRAWAL_SUM, which must not be empty, or building the default state fails.
 */
data class WithdrawalScreenState(

    val currencyCode: String? = null,

    val stage: Boolean = false,

    val sendButtonState: Boolean = false,

    val pic: String = "",

    val description: String = "",

    val hintText: String = "",

    val inputType: InputType = InputType.PHONE,

    val prefix: String? = null,

    val additionalInfo: List<String>? = null,

    val minSum: Int = WITHDRAWAL_SUM[0],

    val account: String = "",

    val savedAccount: String? = null,

    val additionalInfoDialogState: Boolean = false,

    val additionalInfoSelected: Int? = null,

    val sumSelected: Int? = null,

    val status: OrderInDialogStatus = OrderInDialogStatus.LOADING,

    val needToCompleteTasks: Int = 0,

    val errorResId: Int? = null
)
