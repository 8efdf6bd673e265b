/*
 * Holds one serializable, immutable description of a withdrawal option, with its minimum sum,
 * input settings and active flag.
 */
package app.dordanix.objects

import kotlinx.serialization.Serializable

/**
 * Only additionalInfo has a default, so default kotlinx decoding needs every other field, even
 * nullable prefix, present.
 */
@Serializable
data class WithdrawalMethod(
    val id: String,
    val name: String,
    val minSum: Int,
    val pic: String,
    val text: String,
    val isInstantMethod: Boolean,
    val additionalInfo: List<String>? = null,
    val prefix: String?,
    val hint: String,
    val inputType: String,
    val isActive: Boolean
)
