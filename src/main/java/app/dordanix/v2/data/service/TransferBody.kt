/*
 * Serializable request body carrying a token, a profileId and an integer sum.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class TransferBody(val token: String, val profileId: Int, val sum: Int)
