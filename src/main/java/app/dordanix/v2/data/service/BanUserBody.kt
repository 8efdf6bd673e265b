/*
 * Serializable request payload carrying a token and an integer user id.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class BanUserBody(val token: String, val userId: Int)
