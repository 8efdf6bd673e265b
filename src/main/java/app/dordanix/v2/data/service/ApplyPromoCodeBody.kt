/*
 * Serializable holder of a token and a promo code string, encoded under keys named after its
 * properties.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyPromoCodeBody(
    val token: String,
    val promoCode: String
)
