/*
 * Serializable request payload carrying a token and an integer day count.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class BuySubscriptionBody(val token: String, val days: Int)
