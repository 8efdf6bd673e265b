/*
 * Holds a token and an integer index in a kotlinx.serialization request body.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetAlertHistoryBody(
    val token: String,
    val index: Int
)
