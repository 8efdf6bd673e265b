/*
 * Serializable request body pairing a token with an integer index for kotlinx.serialization.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetOwnOrdersBody(
    val token: String,
    val index: Int
)
