/*
 * Serializable push option with a key, a title resource id, and premium and checked flags that
 * default to false.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PushTemplate(
    val key: String,
    val titleResId: Int,
    val premiumRequired: Boolean = false,
    val checked: Boolean = false,
)
