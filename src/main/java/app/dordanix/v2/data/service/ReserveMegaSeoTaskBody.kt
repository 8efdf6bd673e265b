/*
 * Serializable body carrying a token string and an integer task id for kotlinx.serialization.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ReserveMegaSeoTaskBody(
    val token: String,
    val taskId: Int
)
