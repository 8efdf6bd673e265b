/*
 * Serializable plan record with an id, a length in days, a whole-number price and a discount that
 * may be null.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DordaNixVpnPlan(
    val id: Int,
    val days: Int,
    val price: Int,
    val discount: Int?
)
