/*
 * Describes one withdrawal option as a serializable data class; its InputType selects the keyboard
 * through WithdrawalMethodKt.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * Only additionalInfo and prefix have defaults (null), so serialized input may omit them; every
 * other property must be present.
 */
@Serializable
data class WithdrawalMethod(
    val id: String,
    val name: String,
    val minSum: Int,
    val pic: String,
    val isInstant: Boolean,
    val additionalInfo: List<String>? = null,
    val prefix: String? = null,
    val inputType: InputType,
    val isActive: Boolean,
    val description: String,
    val hint: String,
    val needKyc: Boolean
)
